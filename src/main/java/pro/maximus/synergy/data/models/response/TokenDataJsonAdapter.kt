/*
 * Converts TokenData to and from a JSON object with two required string keys, "status" and
 * "token". Both keys share one string adapter. Unknown keys are skipped. If a key repeats, its
 * last value wins.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TokenData>() {
    private val options = JsonReader.Options.of("status", "token")

    /**
     * This single string adapter serves both properties, because both are non-null Strings with no
     * qualifiers.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "status")

    public override fun toString(): String = "GeneratedJsonAdapter(TokenData)"

    public override fun fromJson(reader: JsonReader): TokenData {
        reader.beginObject()
        var status: String? = null
        var token: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws at once and does not fall through to the
                // missing-key check.
                0 ->
                    status = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                1 ->
                    token = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Status is checked first, so when both keys are missing the error names status.
        return TokenData(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: TokenData?) {
        if (value == null) {
            // Null values are rejected here, so nullable positions need the adapter wrapped with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
