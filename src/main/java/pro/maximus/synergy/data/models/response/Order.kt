/*
 * Holds one order as parsed from JSON by a Moshi-generated adapter, with each @Json name mapping a
 * response key to a property. Line items are carried as OrderProduct values. The nested status
 * enum pairs each server status string with an ARGB color and a string resource id for display.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pro.maximus.synergy.R

/**
 * Absent keys take the Kotlin defaults. orderPrice and deliveryType have no default, so the
 * generated adapter rejects JSON missing either. The nullable counts keep 0 when absent but become
 * null on an explicit null.
 */
@JsonClass(generateAdapter = true)
data class Order (
    @Json(name = "id") val id: Int = 0,
    @Json(name = "status") val status: OrderStatus = OrderStatus.UNKNOWN,
    @Json(name = "created_at") val createdAt: String = "",
    @Json(name = "goodsPrice") val orderPrice: Int,
    @Json(name = "deliveryPrice") val deliveryPrice: Int = 0,
    @Json(name = "bonusDiscount") val bonusDiscount: Int = 0,
    @Json(name = "promoDiscount") val promoDiscount: Int = 0,
    @Json(name = "amount") val totalPrice: Int = 0,
    @Json(name = "phone") val phone: String = "",
    @Json(name = "address") val address: String = "",
    @Json(name = "street_id") val streetId: Int = 0,
    @Json(name = "house") val house: String = "",
    @Json(name = "floor") val floor: String = "",
    @Json(name = "flat") val flat: String = "",
    @Json(name = "pay_type") val payType: Int = 0,
    @Json(name = "pay_type_str") val payTypeStr: String = "",
    @Json(name = "items") val items: List<OrderProduct> = emptyList(),
    @Json(name = "iphone_promo_count") val iphonePromoTicketsCount: Int? = 0,
    @Json(name = "deliveryType") val deliveryType: String,
    @Json(name = "pickupPointId") val pickupPointId: Int? = 0
) {

    // color is an ARGB value
    @JsonClass(generateAdapter = false)
    enum class OrderStatus(
        val color: Int,
        val stringId: Int,
    ) {
        /**
         * The hex literals exceed Int range, so they are Longs; toInt() keeps the same 32 ARGB
         * bits as a negative Int.
         */
        @Json(name = "new") NEW(0xFFDB7872.toInt(), R.string.order_new),
        @Json(name = "cooking") COOKING(0xFFF3A563.toInt(), R.string.order_cooking),
        @Json(name = "collecting") COLLECTING(0xFFF8D061.toInt(), R.string.order_collecting),
        @Json(name = "on_the_way") ON_THE_WAY(0xFFF2DD61.toInt(), R.string.order_on_the_way),
        @Json(name = "delivered") DELIVERED(0xFFD2D661.toInt(), R.string.order_delivered),
        @Json(name = "done") DONE(0xFFBDD161.toInt(), R.string.order_done),
        @Json(name = "deleted") DELETED(0xFFF3A563.toInt(), R.string.order_deleted),
        @Json(name = "pay_procesing") PAY_PROCESSING(0xFFC75180.toInt(), R.string.order_pay_processing),
        @Json(name = "unkown") UNKNOWN(0xFFF3A563.toInt(), R.string.order_unknown)
    }
}
