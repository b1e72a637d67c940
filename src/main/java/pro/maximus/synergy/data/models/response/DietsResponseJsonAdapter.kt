/*
 * Reads and writes a DietsResponse as a JSON object whose keys status and data are both required.
 * fromJson matches keys through options and passes the status value to a String adapter. The data
 * value goes to a List<DietItem> adapter built with Types.newParameterizedType. Unknown keys are
 * skipped, and presence is checked only after endObject. toJson writes both keys in a fixed order.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class DietsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DietsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    /**
     * The element type must be passed as a parameterized List type, since List::class.java alone
     * would erase DietItem.
     */
    private val listOfDietItemAdapter: JsonAdapter<List<DietItem>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        DietItem::class.java), emptySet(), "data")

    /**
     * Capacity 35 matches the output: 21 prefix characters, 13 for DietsResponse and one
     * parenthesis.
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("DietsResponse").append(')') }

    public override fun fromJson(reader: JsonReader): DietsResponse {
        var status: String? = null
        var data_: List<DietItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }

                1 -> {
                    // An explicit null list is rejected here, but an empty array is accepted as an
                    // empty list.
                    data_ = listOfDietItemAdapter.fromJson(reader)
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DietsResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader))
    }

    public override fun toJson(writer: JsonWriter, `value`: DietsResponse?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, `value`.status)
        writer.name("data")
        listOfDietItemAdapter.toJson(writer, `value`.data)
        writer.endObject()
    }
}
