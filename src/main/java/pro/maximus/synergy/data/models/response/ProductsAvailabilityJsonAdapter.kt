/*
 * Converts ProductsAvailability to and from a JSON object with the keys status and data. It passes
 * the string to a String adapter and the nested object to a Data adapter, both taken from the same
 * Moshi instance. While reading, it records in a bit mask which keys appeared. If both appeared it
 * calls the primary constructor; otherwise it calls a reflective default-argument constructor
 * cached in constructorRef. Writing always emits both keys, status first.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductsAvailabilityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductsAvailability>() {
    /**
     * selectName returns 0 for status, 1 for data and -1 for any other key, and these indices must
     * match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "status")
    private val dataAdapter: JsonAdapter<ProductsAvailability.Data> =
        moshi.adapter<ProductsAvailability.Data>(ProductsAvailability.Data::class.java,
        emptySet(), "data")

    /**
     * Filled on the first read that lacks a key and reused afterwards; Volatile makes a stored
     * reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ProductsAvailability>? = null

    /**
     * The capacity 42 is the exact length: 21 characters for the prefix, 20 for the name and 1 for
     * the closing parenthesis.
     */
    public override  fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("ProductsAvailability").append(')') }

    public override  fun fromJson(reader: JsonReader): ProductsAvailability {
        // Each cleared bit marks a property that was read from the JSON
        var bitCache: Int = -1
        reader.beginObject()
        var status: String? = null
        var data: ProductsAvailability.Data? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                    bitCache = bitCache and 1.inv()
                }
                1 -> {
                    data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                    reader)
                    bitCache = bitCache and 2.inv()
                }
            }
        }
        reader.endObject()
        // Reading both keys gives -1 and not 1 and not 2, which is -4. Reading only status leaves
        // -2, only data leaves -3 and neither leaves -1. The bits still set tell the Kotlin
        // default-argument constructor which parameters take their defaults.
        if (bitCache == -4) {
            return ProductsAvailability(
                status = status!!,
                data = data!!
            )
        }
        // Some properties were absent; use the synthetic constructor that applies default values
        val constructorRef = this.constructorRef ?:
            ProductsAvailability::class.java.getDeclaredConstructor(String::class.java,
                ProductsAvailability.Data::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return constructorRef.newInstance(status, data, bitCache, null)
    }

    public override  fun toJson(writer: JsonWriter, value_: ProductsAvailability?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
