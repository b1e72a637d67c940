/*
 * Converts Order objects to and from JSON with Moshi, mapping JSON keys such as "created_at",
 * "goodsPrice" and "amount" onto Order properties with different names. fromJson reads keys in any
 * order through a fixed Options table, holds each value in a local, and records in a bitmask which
 * defaultable properties were actually present. toJson writes every property back under the same
 * JSON keys in one fixed order. The per-type adapters are resolved once from the Moshi instance
 * when the adapter is built and are shared by both directions. When some defaultable keys are
 * absent, the Order is built reflectively through Kotlin's default-argument constructor, and that
 * lookup is cached in constructorRef.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Order>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the numbered
     * branches in fromJson: "id" is 0 and "pickupPointId" is 19. Adding or reordering a key means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "created_at",
            "goodsPrice", "deliveryPrice", "bonusDiscount", "promoDiscount", "amount", "phone",
            "address", "street_id", "house", "floor", "flat", "pay_type", "pay_type_str", "items",
            "iphone_promo_count", "deliveryType", "pickupPointId")

    /**
     * One Int adapter serves every non-null Int property; the trailing name argument only labels
     * Moshi's diagnostics, so passing "id" here does not limit the adapter to that field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "id")

    private val orderStatusAdapter: JsonAdapter<Order.OrderStatus> = moshi.adapter(Order.OrderStatus::class.java,
            emptySet(), "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "createdAt")

    private val listOfOrderProductAdapter: JsonAdapter<List<OrderProduct>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OrderProduct::class.java),
            emptySet(), "items")

    /**
     * Uses the boxed Integer type so that a JSON null can be read and written, unlike intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "iphonePromoTicketsCount")

    @Volatile
    private var constructorRef: Constructor<Order>? = null

    /**
     * The capacity 27 is exactly the length of "GeneratedJsonAdapter(Order)".
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Order").append(')')
    }

    override fun fromJson(reader: JsonReader): Order {
        // These starting values are only filler: for a defaultable property whose key never
        // appears, its mask bit stays set and the constructor ignores the filler in favour of the
        // declared default. orderPrice and deliveryType start null because a missing key ends in
        // missingProperty instead.
        var id: Int? = 0
        var status: Order.OrderStatus? = null
        var createdAt: String? = null
        var orderPrice: Int? = null
        var deliveryPrice: Int? = 0
        var bonusDiscount: Int? = 0
        var promoDiscount: Int? = 0
        var totalPrice: Int? = 0
        var phone: String? = null
        var address: String? = null
        var streetId: Int? = 0
        var house: String? = null
        var floor: String? = null
        var flat: String? = null
        var payType: Int? = 0
        var payTypeStr: String? = null
        var items: List<OrderProduct>? = null
        var iphonePromoTicketsCount: Int? = null
        var deliveryType: String? = null
        var pickupPointId: Int? = null
        // Starts with all 32 bits set; each defaultable property clears its own bit once its key
        // has been read.
        var mask0 = -1


        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the value unread, so skipValue must follow or the
                    // reader would be positioned on a value where it expects the next name.
                    reader.skipValue()
                }
                0 -> {
                    // id: Int
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)

                    // Clears bit 0. A duplicate key overwrites the earlier value and clears the
                    // same bit again, so the last occurrence wins and the mask is unchanged.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // status: OrderStatus
                    status = orderStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // createdAt: String
                    createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                            "created_at", reader)

                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                // orderPrice clears no bit, so bit 3 is always still set when parsing ends; the
                // check at the end expects this.
                3 -> {
                    // orderPrice: Int
                    orderPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderPrice",
                            "goodsPrice", reader)
                }
                4 -> {
                    // deliveryPrice: Int
                    deliveryPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryPrice",
                            "deliveryPrice", reader)

                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // bonusDiscount: Int
                    bonusDiscount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonusDiscount",
                            "bonusDiscount", reader)

                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // promoDiscount: Int
                    promoDiscount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoDiscount",
                            "promoDiscount", reader)

                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // totalPrice: Int
                    totalPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrice",
                            "amount", reader)

                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    // phone: String
                    phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
                            "phone", reader)

                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    // address: String
                    address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                            "address", reader)

                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    // streetId: Int
                    streetId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streetId",
                            "street_id", reader)

                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    // house: String
                    house = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("house",
                            "house", reader)

                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    // floor: String
                    floor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("floor",
                            "floor", reader)

                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    // flat: String
                    flat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flat",
                            "flat", reader)

                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    // payType: Int
                    payType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payType",
                            "pay_type", reader)

                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    // payTypeStr: String
                    payTypeStr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payTypeStr",
                            "pay_type_str", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    // items: List<OrderProduct>
                    items = listOfOrderProductAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                            "items", reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                // An explicit JSON null is accepted and still clears bit 17, so it gives null
                // rather than the property's default.
                17 -> {
                    // iphonePromoTicketsCount: Int?
                    iphonePromoTicketsCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                // deliveryType is required: JSON null throws, and, like orderPrice, it clears no
                // bit, so bit 18 always stays set.
                18 -> {
                    deliveryType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryType",
                            "deliveryType", reader)
                }
                19 -> {
                    pickupPointId = nullableIntAdapter.fromJson(reader)
                    // The mask 0xfff7ffff clears bit 19; like the previous field, an explicit null
                    // counts as present.
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfff40008 is the mask after every defaultable key was read: only the never-cleared bits
        // 3 and 18 and bits 20 to 31 remain set. Example: with no "phone" key, bit 8 stays set,
        // the mask is 0xfff40108 and parsing falls through to the reflective path.
        if (mask0 == 0xfff40008.toInt()) {
            // Every defaultable local was assigned from the JSON here, so the casts cannot meet a
            // null; the two required values still throw missingProperty if their keys were absent.
            return Order(
                    id = id as Int,
                    status = status as Order.OrderStatus,
                    createdAt = createdAt as String,
                    orderPrice = orderPrice ?: throw Util.missingProperty("orderPrice", "goodsPrice", reader),
                    deliveryPrice = deliveryPrice as Int,
                    bonusDiscount = bonusDiscount as Int,
                    promoDiscount = promoDiscount as Int,
                    totalPrice = totalPrice as Int,
                    phone = phone as String,
                    address = address as String,
                    streetId = streetId as Int,
                    house = house as String,
                    floor = floor as String,
                    flat = flat as String,
                    payType = payType as Int,
                    payTypeStr = payTypeStr as String,
                    items = items as List<OrderProduct>,
                    iphonePromoTicketsCount = iphonePromoTicketsCount,
                    deliveryType = deliveryType ?: throw Util.missingProperty("deliveryType", "deliveryType", reader),
                    pickupPointId = pickupPointId
            )
        }


        // Reads the volatile field once into a local so that the null check and the use see the
        // same value.
        val localConstructor: Constructor<Order>? = constructorRef
        // Asks for 20 property parameter types in declaration order, then one int for the default
        // mask and the marker class; these must stay in step with Order's primary constructor.
        val constructor = localConstructor
            ?: Order::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Order.OrderStatus::class.java, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, String::class.java,
                List::class.java, Int::class.javaObjectType, String::class.java,
                Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
        // Passes mask0 so that each parameter whose bit is still set takes its declared default.
        // The trailing null fills the marker slot. Errors thrown by the constructor arrive wrapped
        // by reflection in InvocationTargetException.
        return constructor.newInstance(
                id,
                status,
                createdAt,
                orderPrice ?: throw Util.missingProperty("orderPrice", "goodsPrice", reader),
                deliveryPrice,
                bonusDiscount,
                promoDiscount,
                totalPrice,
                phone,
                address,
                streetId,
                house,
                floor,
                flat,
                payType,
                payTypeStr,
                items,
                iphonePromoTicketsCount,
                deliveryType ?: throw Util.missingProperty("deliveryType", "deliveryType", reader),
                pickupPointId,
               mask0,
               /*DefaultConstructorMarker*/null)
    }

    /**
     * Writes every property on each call, in the same key order as the options table, and never
     * omits a key.
     */
    override fun toJson(writer: JsonWriter, value_: Order?) {
        if (value_ == null) {
            // A null Order cannot be written here; nullSafe() wraps this adapter to emit JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("status")
        orderStatusAdapter.toJson(writer, value_.status)

        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)

        writer.name("goodsPrice")
        intAdapter.toJson(writer, value_.orderPrice)

        writer.name("deliveryPrice")
        intAdapter.toJson(writer, value_.deliveryPrice)

        writer.name("bonusDiscount")
        intAdapter.toJson(writer, value_.bonusDiscount)

        writer.name("promoDiscount")
        intAdapter.toJson(writer, value_.promoDiscount)

        writer.name("amount")
        intAdapter.toJson(writer, value_.totalPrice)

        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)

        writer.name("address")
        stringAdapter.toJson(writer, value_.address)

        writer.name("street_id")
        intAdapter.toJson(writer, value_.streetId)

        writer.name("house")
        stringAdapter.toJson(writer, value_.house)

        writer.name("floor")
        stringAdapter.toJson(writer, value_.floor)

        writer.name("flat")
        stringAdapter.toJson(writer, value_.flat)

        writer.name("pay_type")
        intAdapter.toJson(writer, value_.payType)

        writer.name("pay_type_str")
        stringAdapter.toJson(writer, value_.payTypeStr)

        writer.name("items")
        listOfOrderProductAdapter.toJson(writer, value_.items)

        writer.name("iphone_promo_count")
        // Whether a null value is written or dropped together with its name depends on the
        // JsonWriter's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.iphonePromoTicketsCount)

        writer.name("deliveryType")
        stringAdapter.toJson(writer, value_.deliveryType)

        writer.name("pickupPointId")
        nullableIntAdapter.toJson(writer, value_.pickupPointId)

        writer.endObject()
    }
}
