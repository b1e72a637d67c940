/*
 * Holds one bonus record; JSON id maps to transactionId, order_id maps to id, and summ stays an
 * Int.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserBonus(
    @Json(name = "id") val transactionId: Long,
    @Json(name = "order_id") val id: Long,
    @Json(name = "time") val date: Long,
    @Json(name = "summ") val summ: Int
)
