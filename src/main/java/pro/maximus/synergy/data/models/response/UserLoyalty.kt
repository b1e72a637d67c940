/*
 * Holds a user's bonus balance and base rate from JSON keys bonuses and base_rate.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLoyalty(
    @Json(name = "bonuses") val bonuses: Int,
    @Json(name = "base_rate") val bonusRate: Int
)
