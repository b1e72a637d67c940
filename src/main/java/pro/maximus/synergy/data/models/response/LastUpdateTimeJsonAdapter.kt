/*
 * Reads and writes a LastUpdateTime as a JSON object with the required keys status and
 * important_update_timestamp. fromJson holds each value in a nullable local while scanning, so it
 * can tell a key never seen from one already read. String and primitive long adapters from the
 * Moshi instance decode the values, and unknown keys are skipped. The object is built only after
 * endObject, when both locals are checked. toJson emits the same two keys in order.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class LastUpdateTimeJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LastUpdateTime>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status",
            "important_update_timestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    /**
     * The property name updateTimeStamp differs from its JSON key, so the errors below cite both.
     */
    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "updateTimeStamp")

    /**
     * Capacity 36 is the exact length: 21 prefix characters, 14 for LastUpdateTime and one
     * parenthesis.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LastUpdateTime").append(')') }

    public override fun fromJson(reader: JsonReader): LastUpdateTime {
        var status: String? = null
        var updateTimeStamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }

                1 -> {
                    updateTimeStamp = longAdapter.fromJson(reader)
                    if (updateTimeStamp == null) {
                        throw Util.unexpectedNull("updateTimeStamp",
                                "important_update_timestamp", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"status":"ok"} reaches this point with updateTimeStamp still null and
        // fails with a missing-property error.
        return LastUpdateTime(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                updateTimeStamp = updateTimeStamp ?: throw
                        Util.missingProperty("updateTimeStamp", "important_update_timestamp",
                        reader))
    }

    /**
     * Writes status first, then the timestamp as a JSON number.
     */
    public override fun toJson(writer: JsonWriter, `value`: LastUpdateTime?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, `value`.status)
        writer.name("important_update_timestamp")
        longAdapter.toJson(writer, `value`.updateTimeStamp)
        writer.endObject()
    }
}
