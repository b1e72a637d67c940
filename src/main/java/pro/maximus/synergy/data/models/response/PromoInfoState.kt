/*
 * Promotion states as a Moshi enum; the @Json names map lowercase JSON strings to constants.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=false)
enum class PromoInfoState {
    @Json(name= "wrong_zone") WRONG_ZONE,
    @Json(name= "valid") VALID,
    @Json(name= "unknown") UNKNOWN
}
