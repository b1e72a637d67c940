/*
 * Converts between News and a JSON object with four required keys. Ids use an Int adapter and text
 * fields a String adapter. published_at goes through a Long adapter that Moshi resolves for the
 * UnixDate qualifier, so its conversion is whatever that qualified adapter does. Reading skips
 * unknown keys and fails on any required key that is null or absent.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import pro.maximus.synergy.moshi.UnixDate

class NewsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<News>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "name", "published_at")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "image")

    /**
     * The qualifier must sit on the backing field because getFieldJsonQualifierAnnotations reads
     * the annotations of the field named by the string below by reflection; renaming this property
     * without updating that string would make the lookup fail.
     */
    @field:UnixDate
    private val longAtUnixDateAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        Types.getFieldJsonQualifierAnnotations(this::class.java, "longAtUnixDateAdapter"),
        "publishedAt"
    )

    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(").append("News").append(')') }

    override fun fromJson(reader: JsonReader): News {
        var id: Int? = null
        var image: String? = null
        var name: String? = null
        var publishedAt: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName indices follow the options order: id 0, image 1, name 2, published_at 3,
            // and -1 for any other key.
            when (reader.selectName(options)) {
                0 -> id =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> image =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                2 -> name =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // A JSON null for published_at throws here, even if the qualified adapter itself
                // could return null.
                3 -> publishedAt =
                    longAtUnixDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishedAt", "published_at", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each check runs only after endObject, so a key missing anywhere in the object is
        // reported with the reader at the end of that object.
        return News(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            publishedAt = publishedAt ?: throw Util.missingProperty("publishedAt", "published_at", reader)
        )
    }

    /**
     * Keys are written in the options order; publishedAt goes back through the same qualified
     * adapter used for reading.
     */
    override fun toJson(writer: JsonWriter, value_: News?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("published_at")
        longAtUnixDateAdapter.toJson(writer, value_.publishedAt)
        writer.endObject()
    }
}
