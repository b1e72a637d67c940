package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One diet's one-day test-drive price, with the usual one-day price as the old price. Every field
 * is required.
 */
@JsonClass(generateAdapter = true)
data class DietTestDriveItem(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "price1") val pricePerDay: Int,
    @Json(name = "price1_old") val pricePerDayOld: Int,
    @Json(name = "kkal") val kkal: Int
)
