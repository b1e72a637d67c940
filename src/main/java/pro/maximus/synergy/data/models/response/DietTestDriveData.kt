package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The test-drive offer: one price per diet. prices may be absent and then is empty; the other
 * fields are required.
 */
@JsonClass(generateAdapter = true)
data class DietTestDriveData(
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String,
    @Json(name = "image") val image: String,
    @Json(name = "prices") val prices: List<DietTestDriveItem> = emptyList()
)
