package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One diet in the GET diets list: the short form of DietData. Every field is required.
 */
@JsonClass(generateAdapter = true)
data class DietItem(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "image") val image: String,
    @Json(name = "price1") val pricePerDay: Int,
    @Json(name = "kkal") val kkal: Int
)
