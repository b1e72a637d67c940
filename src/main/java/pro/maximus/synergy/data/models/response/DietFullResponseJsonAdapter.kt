/*
 * Reads and writes DietFullResponse: a required "status" string plus an optional "diet" object,
 * which goes to the DietData adapter that Moshi supplies. fromJson records each recognised key as
 * it streams past and skips the rest. It checks status only once the object is closed. toJson
 * always emits both keys, status first.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class DietFullResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DietFullResponse>() {
    /**
     * selectName returns each name's position here: 0 for "status", 1 for "diet".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "diet")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    private val nullableDietDataAdapter: JsonAdapter<DietData?> =
            moshi.adapter(DietData::class.java, emptySet(), "diet")

    /**
     * 38 is the exact length of the label: 21 characters of prefix, 16 for the type name and 1 for
     * the closing parenthesis.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("DietFullResponse").append(')') }

    public override fun fromJson(reader: JsonReader): DietFullResponse {
        var status: String? = null
        var diet: DietData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    // Throwing here, rather than at the end, reports a JSON null at the reader
                    // path of the offending value.
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }

                // An absent "diet" and a JSON null "diet" both leave diet as null.
                1 -> diet = nullableDietDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DietFullResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            diet = diet)
    }

    public override fun toJson(writer: JsonWriter, `value`: DietFullResponse?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, `value`.status)
        writer.name("diet")
        // A null diet is passed to the adapter as it is. Only a null value_ as a whole is rejected
        // above.
        nullableDietDataAdapter.toJson(writer, `value`.diet)
        writer.endObject()
    }
}
