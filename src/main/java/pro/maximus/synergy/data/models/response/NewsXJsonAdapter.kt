/*
 * Converts NewsX values to and from JSON objects with the keys id, image, name, published_at and
 * text, using adapters fetched from the given Moshi instance at construction. Reading collects
 * each key into a local, fails on an explicit null for the four required fields and skips unknown
 * keys. It then builds NewsX directly, or through a cached reflective constructor when text was
 * absent so its default applies. Writing emits all five keys in a fixed order.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pro.maximus.synergy.moshi.UnixDate

class NewsXJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewsX>() {

    /**
     * The index of a name in this list is what selectName returns, so the order must match the
     * when branches in fromJson (0 is id, 4 is text).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "name",
        "published_at", "text")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "image")

    // The qualifier on this field is read back via Types.getFieldJsonQualifierAnnotations
    @field:UnixDate
    private val longAtUnixDateAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, Types.getFieldJsonQualifierAnnotations(javaClass,
            "longAtUnixDateAdapter"), "publishedAt")

    /**
     * text is the only field read with an adapter that allows null, so no unexpectedNull check
     * follows its read.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")

    @Volatile
    private var constructorRef: Constructor<NewsX>? = null

    override fun toString(): String {
        return buildString(27) {
            append("GeneratedJsonAdapter(").append("NewsX").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): NewsX {
        var id: Int? = null
        var image: String? = null
        var name: String? = null
        var publishedAt: Long? = null
        var text: String? = null
        // All bits start set; bit 4 (0x10) stands for the text parameter, and a set bit means the
        // constructor uses that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        // A JSON null for a required field fails here at once, while a missing key
                        // is reported only after the whole object is read.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    image = stringAdapter.fromJson(reader)
                    if (image == null) {
                        throw Util.unexpectedNull("image", "image", reader)
                    }
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                3 -> {
                    publishedAt = longAtUnixDateAdapter.fromJson(reader)
                    if (publishedAt == null) {
                        throw Util.unexpectedNull("publishedAt", "published_at", reader)
                    }
                }
                4 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    // Starting from -1 (0xFFFFFFFF), clearing 0x10 gives 0xFFFFFFEF, the value
                    // checked after endObject.
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The mask equals 0xffffffef only when the text key was seen, so all five arguments are
        // known and the primary constructor is enough.
        if (mask0 == 0xffffffef.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NewsX(
                id ?: throw Util.missingProperty("id", "id", reader),
                image ?: throw Util.missingProperty("image", "image", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                publishedAt ?: throw Util.missingProperty("publishedAt", "published_at", reader),
                text
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: NewsX::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // With bit 4 still set, the constructor replaces the null passed for text with its
            // declared default; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                image ?: throw Util.missingProperty("image", "image", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                publishedAt ?: throw Util.missingProperty("publishedAt", "published_at", reader),
                text,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NewsX?
    ) {
        // A null NewsX is rejected rather than written as JSON null; the message points to
        // nullSafe() for that case.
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

        writer.name("text")
        // text is written even when null, so the output always has all five keys.
        nullableStringAdapter.toJson(writer, value_.text)

        writer.endObject()
    }
}
