/*
 * Holds the reply to placing an order: a status (empty by default), the order id, an
 * online-payment flag and the payment form HTML, read from snake_case JSON keys.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderResponse(
    @Json(name = "status") val status: String = "",
    @Json(name = "order_id") val orderId: Int,
    @Json(name = "pay_online") val onlinePayment: Boolean,
    @Json(name = "pay_form") val payHtml: String
)
