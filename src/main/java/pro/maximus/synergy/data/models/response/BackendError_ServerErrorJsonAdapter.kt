/*
 * Converts BackendError.ServerError to and from a JSON object whose "code" key holds the integer
 * errorCode and whose "message" key holds the text. Parsing collects both values in any order,
 * ignores unknown keys and constructs the object once the closing brace is read. Writing emits
 * code, then message.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BackendError_ServerErrorJsonAdapter(moshi: Moshi) : JsonAdapter<BackendError.ServerError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")
    /**
     * The property name passed here, errorCode, differs from the JSON key "code", and both names
     * appear in parse errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "errorCode")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "message")

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("BackendError.ServerError").append(')') }

    override fun fromJson(reader: JsonReader): BackendError.ServerError {
        reader.beginObject()
        var errorCode: Int? = null
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for code or message throws immediately, naming both the property and
                // the JSON key.
                0 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode", "code", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key surfaces here instead, after the object has been fully read; for example,
        // {"code": 5} fails on message.
        return BackendError.ServerError(errorCode ?: throw Util.missingProperty("errorCode", "code", reader),
                message ?: throw Util.missingProperty("message", "message", reader))
    }

    override fun toJson(writer: JsonWriter, value_: BackendError.ServerError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.errorCode)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
