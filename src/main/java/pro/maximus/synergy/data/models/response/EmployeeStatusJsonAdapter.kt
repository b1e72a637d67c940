/*
 * Reads and writes an EmployeeStatus as a JSON object whose keys status and is_employee are both
 * required. fromJson loops over the object's keys and matches them through options. It sends
 * status to a String adapter and is_employee to a primitive boolean adapter, and skips every other
 * key along with its value. After endObject, an absent key raises a missing-property error. toJson
 * writes both keys back in that order.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class EmployeeStatusJsonAdapter(
        moshi: Moshi
) : JsonAdapter<EmployeeStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "is_employee")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "employee")

    /**
     * Capacity 36 is the exact length: 21 prefix characters, 14 for EmployeeStatus and one
     * parenthesis.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("EmployeeStatus").append(')') }

    public override fun fromJson(reader: JsonReader): EmployeeStatus {
        var status: String? = null
        var employee: Boolean? = null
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
                    employee = booleanAdapter.fromJson(reader)
                    if (employee == null) {
                        // The error names both the Kotlin property employee and the JSON key
                        // is_employee, since they differ.
                        throw Util.unexpectedNull("employee", "is_employee", reader)
                    }
                }

                -1 -> {
                    // skipName must come before skipValue so that the unmatched key is consumed
                    // first, then its whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EmployeeStatus(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                employee = employee ?: throw Util.missingProperty("employee", "is_employee",
                        reader))
    }

    public override fun toJson(writer: JsonWriter, `value`: EmployeeStatus?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, `value`.status)
        writer.name("is_employee")
        booleanAdapter.toJson(writer, `value`.employee)
        writer.endObject()
    }
}
