/*
 * Converts OrderRequest.Products to and from a JSON object with the keys "id", "qtt" and
 * "additionals". One Moshi Int adapter serves both numbers, and a list adapter handles the
 * additionals. fromJson accepts the keys in any order and records each one it sees by clearing a
 * bit in mask0. It then builds the object through the primary constructor when all keys were seen,
 * or else through a reflective defaults constructor cached in constructorRef. toJson always writes
 * all three keys in a fixed order.
 */
package pro.maximus.synergy.data.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderRequest_ProductsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<OrderRequest.Products>() {
    /**
     * The position of each name here is the index that selectName returns and that fromJson
     * matches, so the names and the when branches must be reordered together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "qtt", "additionals")

    /**
     * One Int adapter reads and writes both id and qtt.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val listOfAdditionalAdapter: JsonAdapter<List<CartInfoRequest.Data.Additional>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            CartInfoRequest.Data.Additional::class.java), emptySet(), "additionals")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("OrderRequest.Products").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderRequest.Products {
        // These zeros are only placeholders: when a key is absent its mask bit stays set, and the
        // defaults constructor uses the property's declared default instead.
        var id: Int = 0
        var qtt: Int = 0
        var additionals: List<CartInfoRequest.Data.Additional>? = null
        // Bits 0, 1 and 2 stand for id, qtt and additionals, and a cleared bit marks that key as
        // supplied; for example, with only id and additionals present, mask0 ends as 0xFFFFFFFA
        // (-6), which is not 0xfffffff8, so the defaults path fills qtt.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null raises an error here rather than falling back to a
                    // default.
                    id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    qtt = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qtt",
                            "qtt", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    additionals = this.listOfAdditionalAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("additionals", "additionals", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values so that the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three properties present: call the primary constructor; otherwise let the
        // synthetic defaults constructor fill in the missing ones according to mask0.
        @Suppress("DEPRECATION")
        return if (mask0 == 0xfffffff8.toInt()) {
            // The cast holds here because bit 2 can only be cleared after additionals received a
            // non-null list.
            OrderRequest.Products(
                    id = id,
                    qtt = qtt,
                    additionals = additionals as List<CartInfoRequest.Data.Additional>
            )
        } else {
            // The lookup matches the three property types, then an Int mask, then the marker type;
            // the result is stored in constructorRef so that the reflective lookup is normally
            // done once per adapter.
            val localConstructor: Constructor<OrderRequest.Products> =
                    this.constructorRef ?: OrderRequest.Products::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 goes in as the mask argument and null fills the marker slot.
            localConstructor.newInstance(
                    id,
                    qtt,
                    additionals,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrderRequest.Products?) {
        // A null value is rejected, so nullable use needs the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("qtt")
        this.intAdapter.toJson(writer, value_.qtt)
        writer.name("additionals")
        this.listOfAdditionalAdapter.toJson(writer, value_.additionals)
        writer.endObject()
    }

    /**
     * Volatile makes a constructor cached by one thread visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<OrderRequest.Products>? = null
}
