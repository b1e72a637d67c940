/*
 * Holds one product read from a JSON response; each property maps a JSON key to a field and has a
 * default for when that key is missing.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses the ProductShortJsonAdapter class rather than reflection.
 */
@JsonClass(generateAdapter = true)
data class ProductShort(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "image") val imagePreview: String = "",
        @Json(name = "image_big") val imageBig: String = "",
        @Json(name = "name") val name: String = "",
        @Json(name = "price") val price: Int = 0,
        @Json(name = "price_cross") val oldPrice: Int = 0,
        @Json(name = "weight") val weight: String = "",
        @Json(name = "measure") val measure: String = "",
        @Json(name = "components") val components: String = "",
        @Json(name = "badge") val badge: Badge = Badge.ABSENT,
        @Json(name = "is_image_rotate") val rotateImage: Boolean = false
)
