/*
 * Converts CitySuggestion to and from JSON objects with the keys "id" and "name". Reading records
 * in a bitmask which keys appeared. If both were present, it builds the object directly. Otherwise
 * it goes through a constructor, looked up by reflection, that fills in the defaults. Writing
 * always emits both keys.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CitySuggestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CitySuggestion>() {
    /**
     * The index order here drives the when branches in fromJson: 0 is "id" and 1 is "name".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cityName")

    /**
     * This constructor is looked up only when a key was missing, and is then cached; Volatile
     * makes the cached value visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<CitySuggestion>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CitySuggestion").append(')')
    }

    override fun fromJson(reader: JsonReader): CitySuggestion {
        var localId = 0
        var localCityName: String? = null
        // A set bit means the parameter was absent and keeps its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values; a repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for id fails here rather than falling back to the default 0.
                    localId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    localCityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cityName", "name", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Each branch clears its bit (bit 0 for id, bit 1 for name), so 0xfffffffc means both were
        // read. For {"id":5} the mask stays 0xfffffffe, and the else branch lets cityName default
        // to "".
        if (mask0 == 0xfffffffc.toInt()) {
            return CitySuggestion(
                localId,
                localCityName as String
            )
        } else {
            val localConstructorRef = this.constructorRef ?: CitySuggestion::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, and the mask bits still set choose
            // which defaults apply.
            return localConstructorRef.newInstance(
                localId,
                localCityName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CitySuggestion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.cityName)
        writer.endObject()
    }
}
