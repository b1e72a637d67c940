/*
 * Converts BackendError to and from a JSON object with "status" and "error" keys, handing the
 * nested error object to a ServerError adapter taken from the same Moshi instance. Parsing accepts
 * keys in any order and skips unknown ones. It builds the object only after the closing brace is
 * consumed.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BackendErrorJsonAdapter(moshi: Moshi) : JsonAdapter<BackendError>() {
    /**
     * These options let selectName match keys by index: 0 for status, 1 for error and -1 for
     * anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "error")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "status")
    private val serverErrorAdapter: JsonAdapter<BackendError.ServerError> =
            moshi.adapter(BackendError.ServerError::class.java, emptySet(), "error")

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("BackendError").append(')') }

    override fun fromJson(reader: JsonReader): BackendError {
        reader.beginObject()
        var status: String? = null
        var error: BackendError.ServerError? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either known key throws at once, while an absent key
                // is reported only after endObject.
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> error = serverErrorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required, and a missing one raises a missing-property error naming its
        // JSON key.
        return BackendError(status ?: throw Util.missingProperty("status", "status", reader),
                error ?: throw Util.missingProperty("error", "error",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BackendError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("error")
        serverErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
