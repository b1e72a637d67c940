/*
 * Reads and writes a DietTestDriveResponse as a JSON object with the keys status and diet.
 * fromJson matches each key against options and passes its value to the String or
 * DietTestDriveData adapter, both taken from Moshi at construction. It skips unknown keys and
 * builds the result only after the closing brace. toJson writes both keys in a fixed order.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class DietTestDriveResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DietTestDriveResponse>() {
    /**
     * Index 0 is status and index 1 is diet, and the when branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "diet")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    private val nullableDietTestDriveDataAdapter: JsonAdapter<DietTestDriveData?> =
            moshi.adapter(DietTestDriveData::class.java, emptySet(), "diet")

    /**
     * Capacity 43 is the exact output length: 21 prefix characters, 21 for DietTestDriveResponse
     * and one parenthesis.
     */
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DietTestDriveResponse").append(')') }

    public override fun fromJson(reader: JsonReader): DietTestDriveResponse {
        var status: String? = null
        var diet: DietTestDriveData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    // An explicit JSON null for status fails here, while diet alone may be null or
                    // absent.
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }

                1 -> diet = nullableDietTestDriveDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing status key is reported separately from an explicit null.
        return DietTestDriveResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            diet = diet)
    }

    public override fun toJson(writer: JsonWriter, `value`: DietTestDriveResponse?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, `value`.status)
        writer.name("diet")
        nullableDietTestDriveDataAdapter.toJson(writer, `value`.diet)
        writer.endObject()
    }
}
