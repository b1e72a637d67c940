/*
 * Moshi model pairing a promo id with an image string; missing keys take defaults.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoItem(
    @Json(name="id") val id: Int = 0,
    @Json(name="image") val image: String = ""
)
