/*
 * Converts a cart product JSON object to and from CartProductsInfo.Product with Moshi. fromJson
 * matches each key against the options table and hands each value to one of four shared per-type
 * adapters. It also records in a bitmask which properties were seen. When all sixteen were seen it
 * calls the primary constructor; otherwise it passes the mask to Kotlin's default-arguments
 * constructor, which is looked up once by reflection and cached in constructorRef. toJson writes
 * all sixteen properties back under the same JSON names in a fixed order.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartProductsInfo_ProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartProductsInfo.Product>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must keep the same order; inserting a name shifts every later branch and its mask
     * bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image",
        "image_big", "name", "price", "price_cross", "weight", "measure", "components",
        "badge", "is_image_rotate", "need_sticks", "qtt", "modifiedId", "additionals",
        "isAvailable")

    /**
     * One adapter per value type serves every property of that type, so intAdapter reads and
     * writes id, price, price_cross and qtt alike.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Shared by all nine String properties, from image through modifiedId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "image")

    /**
     * Shared by is_image_rotate, need_sticks and isAvailable.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isImageRotate")

    /**
     * Element conversion goes to whatever adapter this Moshi instance returns for Additional.
     */
    private val listOfAdditionalAdapter: JsonAdapter<List<CartProductsInfo.Product.Additional>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CartProductsInfo.Product.Additional::class.java), emptySet(), "additionals")

    @Volatile
    private var constructorRef: Constructor<CartProductsInfo.Product>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CartProductsInfo.Product").append(')')
    }

    /**
     * A key present with an explicit JSON null throws through Util.unexpectedNull, naming both the
     * Kotlin property and the JSON key, while an absent key leaves its constructor default in
     * force; a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): CartProductsInfo.Product {
        // The zero, false and null starting values are placeholders: primitives must hold
        // something to pass to the reflective constructor, and that constructor ignores any
        // argument whose mask bit is still set.
        var id: Int? = 0
        var image: String? = null
        var imageBig: String? = null
        var name: String? = null
        var price: Int? = 0
        var priceCross: Int? = 0
        var weight: String? = null
        var measure: String? = null
        var components: String? = null
        var badge: String? = null
        var isImageRotate: Boolean? = false
        var needSticks: Boolean? = false
        var qtt: Int? = 0
        var modifiedId: String? = null
        var additionals: List<CartProductsInfo.Product.Additional>? = null
        var isAvailable: Boolean? = false
        // A cleared bit marks a property read from JSON; set bits use the constructor defaults.
        var mask = 0.inv()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    /**
                     *  Unknown name, skip it.
                     */
                    reader.skipName()
                    reader.skipValue()
                }
                0->{
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    // Bit i belongs to options index i, so id clears bit 0 (0x1) and isAvailable
                    // at index 15 clears bit 15 (0x8000).
                    mask = mask and 0x00000001.inv()
                }
                1->{
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                        "image", reader)
                    mask = mask and 0x00000002.inv()
                }
                2->{
                    imageBig = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageBig",
                        "image_big", reader)
                    mask = mask and 0x00000004.inv()
                }
                3->{
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                    mask = mask and 0x00000008.inv()
                }
                4->{
                    price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                        "price", reader)
                    mask = mask and 0x00000010.inv()
                }
                5->{
                    priceCross = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceCross"
                    , "price_cross", reader)
                    mask = mask and 0x00000020.inv()
                }
                6->{
                    weight = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight",
                        "weight", reader)
                    mask = mask and 0x00000040.inv()
                }
                7->{
                    measure = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("measure",
                        "measure", reader)
                    mask = mask and 0x00000080.inv()
                }
                8->{
                    components = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "components", "components", reader)
                    mask = mask and 0x00000100.inv()
                }
                9->{
                    badge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badge",
                        "badge", reader)
                    mask = mask and 0x00000200.inv()
                }
                10->{
                    isImageRotate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isImageRotate", "is_image_rotate", reader)
                    mask = mask and 0x00000400.inv()
                }
                11->{
                    needSticks = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "needSticks", "need_sticks", reader)
                    mask = mask and 0x00000800.inv()
                }
                12->{
                    qtt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qtt",
                        "qtt", reader)
                    mask = mask and 0x00001000.inv()
                }
                13->{
                    modifiedId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("modifiedId", "modifiedId", reader)
                    mask = mask and 0x00002000.inv()
                }
                14->{
                    additionals = listOfAdditionalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("additionals", "additionals",
                            reader)
                    mask = mask and 0x00004000.inv()
                }
                15->{
                    isAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isAvailable", "isAvailable", reader)
                    mask = mask and 0x00008000.inv()
                }

                else -> {}
            }
        }
        reader.endObject()
        // With all sixteen keys read, bits 0 to 15 are cleared from all ones, leaving 0xFFFF0000;
        // any missing key leaves its bit set and sends control to the reflective path, so a body
        // without badge ends with mask 0xFFFF0200.
        if (mask == 0xffff0000.toInt()) {
            // None of these !! can fail here, because each variable got a non-null value when its
            // bit was cleared.
            return CartProductsInfo.Product(id!!, image!!, imageBig!!, name!!,
                price!!, priceCross!!, weight!!, measure!!, components!!, badge!!,
                isImageRotate!!, needSticks!!, qtt!!, modifiedId!!, additionals!!,
                isAvailable!!)
        }
        else {
            // The parameter list follows Kotlin's default-arguments constructor: the sixteen
            // property types, then an Int bitmask and DefaultConstructorMarker; it must change
            // together with Product's primary constructor, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<CartProductsInfo.Product> =
                this.constructorRef
                    ?: CartProductsInfo.Product::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        String::class.java, List::class.java, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter; the constructor uses Product's
            // declared defaults for every property whose bit is still set in mask.
            return localConstructor.newInstance(id, image, imageBig,
                name, price, priceCross, weight, measure, components, badge, isImageRotate,
                needSticks, qtt, modifiedId, additionals, isAvailable, mask, null)
        }
    }

    /**
     * A null value throws instead of being written as JSON null, so nullable Products need the
     * adapter wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: CartProductsInfo.Product?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written on each call, under the same key fromJson reads, so toJson
        // output parses back through fromJson with every bit cleared and the primary constructor
        // used.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("image")
        stringAdapter.toJson(writer, value_.image)

        writer.name("image_big")
        stringAdapter.toJson(writer, value_.imageBig)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("price")
        intAdapter.toJson(writer, value_.price)

        writer.name("price_cross")
        intAdapter.toJson(writer, value_.priceCross)

        writer.name("weight")
        stringAdapter.toJson(writer, value_.weight)

        writer.name("measure")
        stringAdapter.toJson(writer, value_.measure)

        writer.name("components")
        stringAdapter.toJson(writer, value_.components)

        writer.name("badge")
        stringAdapter.toJson(writer, value_.badge)

        writer.name("is_image_rotate")
        booleanAdapter.toJson(writer, value_.isImageRotate)

        writer.name("need_sticks")
        booleanAdapter.toJson(writer, value_.needSticks)

        writer.name("qtt")
        intAdapter.toJson(writer, value_.qtt)

        writer.name("modifiedId")
        stringAdapter.toJson(writer, value_.modifiedId)

        writer.name("additionals")
        listOfAdditionalAdapter.toJson(writer, value_.additionals)

        writer.name("isAvailable")
        booleanAdapter.toJson(writer, value_.isAvailable)

        writer.endObject()
    }
}
