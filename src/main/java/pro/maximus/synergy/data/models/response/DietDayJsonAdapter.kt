/*
 * Converts a DietDay to and from a JSON object with the keys name, image and description, all
 * strings. fromJson walks the object once, matching each key through the options table and reading
 * it with the shared String adapter, then builds DietDay only after endObject. toJson writes the
 * three keys in that fixed order. The adapter holds no state that changes between calls.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DietDayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DietDay>() {
    /**
     * selectName returns 0 for name, 1 for image and 2 for description, in the order given here,
     * so the when branches in fromJson must follow this order.
     */
    private val options = JsonReader.Options.of("name", "image", "description")

    /**
     * One String adapter serves all three fields.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    public override fun toString(): String = "GeneratedJsonAdapter(DietDay)"

    /**
     * Every field is required; null values and absent keys throw with the JSON name.
     */
    public override fun fromJson(reader: JsonReader): DietDay {
        reader.beginObject()
        var name: String? = null
        var image: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                1 ->
                    image = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("image", "image", reader)
                2 ->
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue must follow skipName so the reader is past the unknown value
                    // before the next hasNext check.
                    reader.skipValue()
                }
            }
        }
        // A key seen twice keeps its last value. A missing key is found only after this point,
        // once the whole object has been consumed.
        reader.endObject()
        return DietDay(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            description = description ?: throw Util.missingProperty("description", "description",
                reader)
        )
    }

    /**
     * A null value_ throws before beginObject, so nothing partial is written for it.
     */
    public override fun toJson(writer: JsonWriter, value: DietDay?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
