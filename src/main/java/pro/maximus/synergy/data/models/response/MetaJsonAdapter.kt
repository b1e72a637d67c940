/*
 * Converts between a Meta value and a JSON object whose seven keys are all required, reading and
 * writing them through one shared Int adapter and one String adapter taken from the Moshi
 * instance. fromJson collects each key into a nullable local and skips unknown keys. It builds
 * Meta only after the whole object is consumed, so an absent key or a JSON null fails with an
 * exception naming both the Kotlin property and the JSON key. toJson rejects a null Meta and
 * always writes all seven keys in a fixed order.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Meta>() {

    /**
     * Index positions here must match the when branches in fromJson, because selectName returns
     * the position of the matched key (for example "path" gives 3); reordering this list without
     * the branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "current_page", "from", "last_page", "path", "per_page", "to", "total"
    )
    /**
     * This one instance decodes all six Int keys, not only currentPage; the name argument only
     * labels the adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "currentPage")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "path")

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Meta").append(')') }

    override fun fromJson(reader: JsonReader): Meta {
        // Null means the key has not been seen yet, which is how the missing-key checks after the
        // loop tell an absent key from a present one.
        var currentPage: Int? = null
        var from: Int? = null
        var lastPage: Int? = null
        var path: String? = null
        var perPage: Int? = null
        var to: Int? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null throws here at once, rather than being left to
                // the missing-key check.
                0 -> currentPage =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage", "current_page", reader)
                1 -> from =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
                2 -> lastPage =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastPage", "last_page", reader)
                3 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
                4 -> perPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("perPage", "per_page", reader)
                5 -> to = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
                6 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the later value has overwritten the earlier one by now; any key
        // still null here was never present.
        return Meta(
            currentPage = currentPage ?: throw Util.missingProperty("currentPage", "current_page", reader),
            from = from ?: throw Util.missingProperty("from", "from", reader),
            lastPage = lastPage ?: throw Util.missingProperty("lastPage", "last_page", reader),
            path = path ?: throw Util.missingProperty("path", "path", reader),
            perPage = perPage ?: throw Util.missingProperty("perPage", "per_page", reader),
            to = to ?: throw Util.missingProperty("to", "to", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    /**
     * A null value throws; callers that need to write null must use the nullSafe wrapper, which
     * handles null before reaching this method.
     */
    override fun toJson(writer: JsonWriter, value_: Meta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_page")
        intAdapter.toJson(writer, value_.currentPage)
        writer.name("from")
        intAdapter.toJson(writer, value_.from)
        writer.name("last_page")
        intAdapter.toJson(writer, value_.lastPage)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("per_page")
        intAdapter.toJson(writer, value_.perPage)
        writer.name("to")
        intAdapter.toJson(writer, value_.to)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
