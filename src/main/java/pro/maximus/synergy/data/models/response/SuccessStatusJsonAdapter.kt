/*
 * Converts SuccessStatus to and from a JSON object holding a single required "status" string.
 * fromJson skips unknown keys. It throws when status is missing or null. If the key repeats, the
 * last value wins. toJson writes exactly that one key.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuccessStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuccessStatus>() {
    private val options = JsonReader.Options.of("status")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "status")

    public override fun toString(): String = "GeneratedJsonAdapter(SuccessStatus)"

    public override fun fromJson(reader: JsonReader): SuccessStatus {
        reader.beginObject()
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws immediately instead of being treated as missing.
                0 ->
                        status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing status key fails only here, after the whole object has been consumed.
        return SuccessStatus(
                status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: SuccessStatus?) {
        if (value == null) {
            // Null values are rejected here, so nullable positions need the adapter wrapped with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
