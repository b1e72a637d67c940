/*
 * Reads and writes AddressWrapper with Moshi for one concrete type argument. The payload adapter
 * is resolved from that type. A bit in a mask tracks whether status appeared. The payload has no
 * default, so both construction paths throw when it is missing. A defaults constructor is looked
 * up once, cached and then reused.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

internal class AddressWrapperJsonAdapter<T : Any>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<AddressWrapper<T>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "address")

    /**
     * The wrapper has one type parameter, so Moshi must pass exactly one concrete type; any other
     * count fails while the adapter is built.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "status")

    /**
     * Resolved from types[0], so the payload is parsed as whatever concrete type the caller asked
     * for.
     */
    private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<AddressWrapper<T>>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AddressWrapper").append(')')
    }

    override fun fromJson(reader: JsonReader): AddressWrapper<T>? {
        var status: String? = null
        var data: T? = null
        // Each bit still set marks a property that was absent and takes its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // This branch leaves the mask unchanged, because the payload has no default
                    // value; a JSON null here throws at once.
                    data = tNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "address", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so status was read and the plain constructor is
        // enough.
        @Suppress("UNCHECKED_CAST") if (mask0 == 0xfffffffe.toInt()) {
            // A missing "address" key throws here rather than building a wrapper with a null
            // payload.
            return AddressWrapper<T>(status!!, data ?: throw Util.missingProperty("data_", "address",
                reader))
        } else {
            // The payload parameter is looked up as Any because T is erased at run time; the cast
            // back to the generic constructor is unchecked.
            val localConstructor: Constructor<AddressWrapper<T>> =
                this.constructorRef ?: (AddressWrapper::class.java.getDeclaredConstructor(String::class.java,
                    Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    as Constructor<AddressWrapper<T>>).also {
                    this.constructorRef = it
                }
            // Only the status bit can still be set in mask0, which makes the constructor use the
            // empty-string default.
            return localConstructor.newInstance(status, data ?: throw Util.missingProperty("data_", "address", reader),
                mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AddressWrapper<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("address")
        // The payload is written through the same type-specific adapter used for reading.
        tNullableAnyAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
