/*
 * Converts StreetSuggestion objects to and from a JSON object whose keys are "id" and "name", with
 * "name" carrying the streetName property. fromJson walks the object's keys and records in a bit
 * mask which properties were found. It calls the plain constructor when both were found. Otherwise
 * it calls a defaults-aware constructor, found once by reflection and then cached in
 * constructorRef. toJson always writes both keys.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StreetSuggestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StreetSuggestion>() {
    /**
     * Key order fixes the indexes that selectName returns: 0 for "id" and 1 for "name". Any other
     * key returns -1.
     */
    private val options = JsonReader.Options.of("id", "name")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "streetName")

    @Volatile
    private var constructorRef: Constructor<StreetSuggestion>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(StreetSuggestion)"

    public override fun fromJson(reader: JsonReader): StreetSuggestion {
        var id: Int? = 0
        var streetName: String? = null
        // Each cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of leaving the placeholder 0. Clearing
                    // bit 0 records that id came from JSON.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    streetName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("streetName", "name", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared, so every property was read and no
        // default is needed.
        if (mask0 == 0xfffffffc.toInt()) {
            return StreetSuggestion(
                id = id as Int,
                streetName = streetName as String
            )
        }
        // This is the Kotlin-generated constructor that takes the normal parameters, then an Int
        // mask, then a marker. Each set bit in the mask replaces that parameter with its declared
        // default. For example, {"name":"Elm"} leaves mask0 as 0xfffffffd, so id takes its
        // default.
        val localConstructor: Constructor<StreetSuggestion> = this.constructorRef
            ?: StreetSuggestion::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The placeholder values for absent properties are ignored because of their set bits. The
        // marker argument is passed as null.
        return localConstructor.newInstance(
            id,
            streetName,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value: StreetSuggestion?) {
        if (value == null) {
            // Null values are rejected here, so nullable positions need the adapter wrapped with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.streetName)
        writer.endObject()
    }
}
