/*
 * Converts PagingResponse<T> to and from a JSON object with keys "data", "links", "meta" and
 * "status". The element type T is supplied as the single entry of types and is used to build the
 * List<T> delegate. fromJson collects the four values in any order and requires every one, so
 * there is no default-argument path. toJson writes the four keys back in a fixed order.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class PagingResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<PagingResponse<T>>() {
    /**
     * Throws IllegalArgumentException unless types holds exactly one entry; for example, an empty
     * array reports "received 0".
     */
    init {
        require(types.size == 1) {
            buildString {
                append("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ")
                append(types.size)
            }
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data",
            "links", "meta", "status")

    /**
     * Built from types[0], so the element adapter matches whatever Type the caller supplied for T.
     */
    private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> =
        moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, types[0]),
            emptySet(), "data")

    private val linksAdapter: JsonAdapter<Links> = moshi.adapter<Links>(Links::class.java,
            emptySet(), "links")

    /**
     * This is the top-level Meta type in this package, not OrdersHistory.Meta.
     */
    private val metaAdapter: JsonAdapter<Meta> = moshi.adapter<Meta>(Meta::class.java, emptySet(),
            "meta")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "status")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PagingResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PagingResponse<T> {
        var data_: List<T>? = null
        var links: Links? = null
        var meta: Meta? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A key given as JSON null throws unexpectedNull here, while a key left out throws
                // missingProperty after the loop, so the two cases produce different messages.
                0 -> data_ = this.listOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                1 -> links = this.linksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links",
                        "links", reader)
                2 -> meta = this.metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta",
                        "meta", reader)
                3 -> status = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the four keys is absent, the whole parse fails; a repeated key keeps its last
        // value.
        return PagingResponse<T>(
                data = data_ ?: throw Util.missingProperty("data_", "data", reader),
                links = links ?: throw Util.missingProperty("links", "links", reader),
                meta = meta ?: throw Util.missingProperty("meta", "meta", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PagingResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.listOfTNullableAnyAdapter.toJson(writer, value_.data)
        writer.name("links")
        this.linksAdapter.toJson(writer, value_.links)
        writer.name("meta")
        this.metaAdapter.toJson(writer, value_.meta)
        writer.name("status")
        this.stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
