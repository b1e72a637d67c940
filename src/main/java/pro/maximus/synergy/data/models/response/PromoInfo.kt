/*
 * Moshi models for a promotion response: a status string plus a nested Promotion. Every property
 * has a default, which is used when its JSON key is missing.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
data class PromoInfo (
    @Json(name= "status") val status: String = "",
    @Json(name= "promotion") val promotion: Promotion = Promotion()
){
    @JsonClass(generateAdapter=true)
    data class Promotion (
        @Json(name = "type") val type: PromoType = PromoType.UNKNOWN,
        @Json(name = "pcent") val pcent: Int = 0,
        @Json(name = "gift_id") val giftId: Int = 0,
        @Json(name= "state") val state: PromoInfoState = PromoInfoState.UNKNOWN
    )
}
