/*
 * Holds the body of a test-drive order request: diet_id and start_date are required, and every
 * other field has a default that is used when its key is absent from the JSON.
 */
package pro.maximus.synergy.data.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TestDriveOrderRequest(
    @Json(name = "diet_id") val dietId: Int,
    @Json(name = "city_id") val cityId: Int? = 0,
    @Json(name = "street_id") val streetId: Int? = 0,
    @Json(name = "house") val house: String? = "",
    @Json(name = "floor") val floor: String? = "",
    @Json(name = "flat") val flat: String? = "",
    @Json(name = "start_date") val startdate: String,
    @Json(name = "pay_type") val payType: Int = 0,
    @Json(name = "comment") val comment: String = "",
    @Json(name = "money_change") val moneyChange: Int? = null,
    @Json(name = "region_id") val regionId: Int? = null
)
