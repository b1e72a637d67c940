/*
 * Converts MainScreenCategory to and from JSON, mapping image to icon and reading color through an
 * Int adapter looked up with the HexColor qualifier. fromJson reads keys in any order, rejects
 * explicit nulls, and records in a bit mask which of the four keys appeared. When all four
 * appeared, it calls the normal constructor. Otherwise it calls the Kotlin default-argument
 * constructor, found by reflection and cached, so absent properties take their declared defaults.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pro.maximus.synergy.moshi.HexColor

class MainScreenCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<MainScreenCategory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
            "image", "color")
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")
    // The qualifier on this field is read back by name to build the adapter.
    @field:HexColor
    private val intAtHexColorAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            Types.getFieldJsonQualifierAnnotations(MainScreenCategoryJsonAdapter::class.java,
                    "intAtHexColorAdapter"), "color")

    /**
     * Set on first use and marked volatile so other threads see it; two threads may both look it
     * up, and either one stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MainScreenCategory>? = null

    override fun toString(): String {
        val sb = StringBuilder(40)
        sb.append("GeneratedJsonAdapter(").append("MainScreenCategory").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): MainScreenCategory {
        // The Ints start at 0 rather than null because the reflective call unboxes them into
        // primitive parameters, where null would fail; the default-argument constructor ignores
        // the value of any property that is absent.
        var id: Int? = 0
        var name: String? = null
        var icon: String? = null
        var color: Int? = 0
        // All bits start set; bits 0 to 3 each mark a property that is still missing, in
        // constructor order, and a bit is cleared when its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit JSON null for a non-null property throws, naming both the
                        // Kotlin property and the JSON key.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    icon = stringAdapter.fromJson(reader)
                    if (icon == null) {
                        throw Util.unexpectedNull("icon", "image", reader)
                    }
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    color = intAtHexColorAdapter.fromJson(reader)
                    if (color == null) {
                        throw Util.unexpectedNull("color", "color", reader)
                    }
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
        // Only the low four bits being cleared means every key was present. Example: with just id
        // and name read, mask0 is 0xfffffffc, so bits 2 and 3 tell the constructor to use the
        // defaults for icon and color.
        if (mask0 == 0xfffffff0.toInt()) {
            return MainScreenCategory(
                    id = id!!,
                    name = name!!,
                    icon = icon!!,
                    color = color!!)
        } else {
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<MainScreenCategory> =
                this.constructorRef ?:
                    MainScreenCategory::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // The arguments follow the declared parameters: the four values, then the mask, then
            // null for the marker.
            return localConstructor.newInstance(
                    id,
                    name,
                    icon,
                    color,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MainScreenCategory?) {
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("image")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("color")
        intAtHexColorAdapter.toJson(writer, value_.color)
        writer.endObject()
    }
}
