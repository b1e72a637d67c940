/*
 * Request body for rating a visit: an order id, three integer ratings and a comment, which @Json
 * maps to purchase_id, rate_1 to rate_3 and comment.
 */
package pro.maximus.synergy.data.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RateVisitRequest(
        @Json(name = "purchase_id") val orderId: Int,
        @Json(name = "rate_1") val orderRateSpeed: Int,
        @Json(name = "rate_2") val orderRateQuality: Int,
        @Json(name = "rate_3") val orderRateService: Int,
        @Json(name = "comment") val comment: String
)
