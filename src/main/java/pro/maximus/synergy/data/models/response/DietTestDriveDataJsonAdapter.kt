/*
 * Reads and writes DietTestDriveData, whose name, description and image are required strings and
 * whose prices list may be left out. fromJson tracks in a bit mask whether "prices" was present.
 * If so, it calls the ordinary constructor; otherwise it calls the defaults constructor through
 * reflection so the empty-list default applies. That constructor is looked up once and kept in
 * constructorRef for later calls.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DietTestDriveDataJsonAdapter(moshi: Moshi) : JsonAdapter<DietTestDriveData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "description", "image",
        "prices")

    /**
     * One String adapter serves name, description and image.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * Built from a parameterized List<DietTestDriveItem> type, so each element goes through the
     * DietTestDriveItem adapter that Moshi resolves.
     */
    private val listOfDietTestDriveItemAdapter: JsonAdapter<List<DietTestDriveItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DietTestDriveItem::class.java),
            emptySet(), "prices")

    @Volatile
    private var constructorRef: Constructor<DietTestDriveData>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DietTestDriveData").append(')') }

    override fun fromJson(reader: JsonReader): DietTestDriveData {
        // Bit 3 is cleared when "prices" arrives; while it is set, the defaults constructor gives
        // prices its default, an empty list.
        var mask0 = -1
        var name: String? = null
        var description: String? = null
        var image: String? = null
        var prices: List<DietTestDriveItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description", "description", reader)
                2 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                    "image", reader)
                // A JSON null for prices is rejected rather than treated as absent, so only a
                // missing key earns the default.
                3 -> {
                    prices = listOfDietTestDriveItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("prices", "prices", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // (1 shl 3).inv() is -9, every bit but bit 3 set. mask0 equals it exactly when "prices"
        // was read, e.g. for {"name":"a","description":"b","image":"c","prices":[]}.
        if (mask0 == (1 shl 3).inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DietTestDriveData(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                description = description ?: throw Util.missingProperty("description",
                    "description", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader),
                prices = prices as List<DietTestDriveItem>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<DietTestDriveData> = this.constructorRef ?:
                DietTestDriveData::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // Required fields are still checked here, in the order name, description, image. With
            // no "prices", mask0 is still -1 and the null passed for prices is not used.
            return localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                image ?: throw Util.missingProperty("image", "image", reader),
                prices,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Always writes "prices", so output read back here takes the direct constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: DietTestDriveData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("prices")
        listOfDietTestDriveItemAdapter.toJson(writer, value_.prices)
        writer.endObject()
    }
}
