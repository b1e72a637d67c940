/*
 * Reads and writes a Links object as a JSON object with four optional string keys. fromJson walks
 * the object once. It matches each name against the options table and routes the value through one
 * shared nullable-string adapter into a local variable. When the object closes, it builds Links
 * from those locals. toJson writes all four keys in a fixed order through the same adapter.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LinksJsonAdapter(moshi: Moshi) : JsonAdapter<Links>() {
    /**
     * selectName returns the index of a name in this list, so the list order must match the when
     * branches in fromJson; a name that is not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first", "last",
            "next", "prev")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "first")

    override fun toString(): String {
        val sb = java.lang.StringBuilder(27)
        sb.append("GeneratedJsonAdapter(").append("Links").append(')')
        return sb.toString()
    }

    /**
     * A missing key or an explicit JSON null leaves that field null, and if a key repeats, its
     * last value wins.
     */
    override fun fromJson(reader: JsonReader): Links {
        var first: String? = null
        var last: String? = null
        var next: String? = null
        var prev: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> first = nullableStringAdapter.fromJson(reader)
                1 -> last = nullableStringAdapter.fromJson(reader)
                2 -> next = nullableStringAdapter.fromJson(reader)
                3 -> prev = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Links(
                first = first,
                last = last,
                next = next,
                prev = prev)
    }

    override fun toJson(writer: JsonWriter, value_: Links?) {
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("first")
        nullableStringAdapter.toJson(writer, value_.first)
        writer.name("last")
        nullableStringAdapter.toJson(writer, value_.last)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.name("prev")
        nullableStringAdapter.toJson(writer, value_.prev)
        writer.endObject()
    }
}
