/*
 * Converts SingleNews to and from JSON with Moshi, handing each field's value to an adapter for
 * its type. fromJson reads the object in one pass, matching each key against a fixed options
 * table. It builds the result only after the object closes, so a missing or null field raises an
 * error and never gets a default. toJson writes the same two keys in a fixed order.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SingleNewsJsonAdapter(moshi: Moshi) : JsonAdapter<SingleNews>() {
    /**
     * The order here (news is 0, status is 1) must match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("news", "status")

    private val newsXAdapter: JsonAdapter<NewsX> = moshi.adapter(NewsX::class.java, emptySet(), "news")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("SingleNews").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SingleNews {
        var news: NewsX? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options; for example, an extra "id" key is
            // skipped together with its value.
            when (reader.selectName(options)) {
                0 -> news = newsXAdapter.fromJson(reader) ?: throw Util.unexpectedNull("news", "news", reader)
                1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the loop overwrites the earlier value, so the last one wins.
        return SingleNews(
            news = news ?: throw Util.missingProperty("news", "news", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SingleNews?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("news")
        newsXAdapter.toJson(writer, value_.news)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
