/*
 * Converts the Additional entries of a cart product to and from JSON, with the same scheme as the
 * Product adapter but five properties. Keys are matched by index in options, and each value is
 * read through a shared per-type adapter. A bitmask of the keys seen then chooses between the
 * primary constructor and Kotlin's default-arguments constructor, which is found by reflection and
 * cached.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import pro.maximus.synergy.data.models.response.CartProductsInfo.Product.Additional
import java.lang.reflect.Constructor

class CartProductsInfo_Product_AdditionalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartProductsInfo.Product.Additional>() {
    /**
     * Indices 0 to 4 here match the when branches and the mask bits 0x1 to 0x10 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "price", "qtt", "isAvailable")

    /**
     * Reads and writes id, price and qtt alike.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isAvailable"
    )

    /**
     * Looked up on the first entry missing any key and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<Additional>? = null

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("CartProductsInfo.Product.Additional")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): CartProductsInfo.Product.Additional {
        var id: Int? = 0
        var name: String? = null
        var price: Int? = 0
        var qtt: Int? = 0
        // Placeholder values, ignored by the default constructor wherever the matching mask bit
        // stays set.
        var isAvailable: Boolean? = false
        // A cleared bit marks a property read from JSON; set bits use the constructor defaults.
        var mask = 0.inv()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> {
                    // Unrecognised keys are consumed name and value together, so the reader stays
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                        "price", reader)
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    qtt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qtt",
                        "qtt", reader)
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    isAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isAvailable", "isAvailable", reader)
                    mask = mask and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // Five cleared low bits turn all ones into 0xFFFFFFE0; an entry without qtt ends at
        // 0xFFFFFFE8 and goes through the reflective constructor, so qtt gets its declared
        // default.
        return if (mask == 0xffffffe0.toInt()) {
            Additional(id!!, name!!, price!!, qtt!!, isAvailable!!)
        } else {
            // Five property types followed by the Int mask and DefaultConstructorMarker, the shape
            // of Kotlin's default-arguments constructor; this list must change along with
            // Additional's parameters.
            val localConstructor: Constructor<Additional> =
                this.constructorRef ?: Additional::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also{this.constructorRef = it}
            // The trailing null fills the marker parameter.
            localConstructor.newInstance(id, name, price, qtt, isAvailable, mask, null )
        }
    }

    /**
     * A null value throws instead of writing JSON null; all five properties are written every
     * time, in the order of options.
     */
    override fun toJson(writer: JsonWriter, value_: CartProductsInfo.Product.Additional?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("price")
        intAdapter.toJson(writer, value_.price)
        writer.name("qtt")
        intAdapter.toJson(writer, value_.qtt)
        writer.name("isAvailable")
        booleanAdapter.toJson(writer, value_.isAvailable)
        writer.endObject()
    }
}
