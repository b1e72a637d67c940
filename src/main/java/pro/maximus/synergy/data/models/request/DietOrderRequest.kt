/*
 * Describes the JSON body of a diet order for Moshi, mapping each Kotlin property to a snake_case
 * key such as city_id or start_date.
 */
package pro.maximus.synergy.data.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only duration and startdate lack defaults, so they must always be supplied; because the nullable
 * fields still default to 0 or "", an absent city_id yields 0 while an explicit null yields null.
 */
@JsonClass(generateAdapter = true)
data class DietOrderRequest(@Json(name = "duration") val duration: Int,
                            @Json(name = "city_id") val cityId: Int? = 0,
                            @Json(name = "street_id") val streetId: Int? = 0,
                            @Json(name = "house") val house: String? = "",
                            @Json(name = "floor") val floor: String? = "",
                            @Json(name = "flat") val flat: String? = "",
                            @Json(name = "start_date") val startdate: String ,
                            @Json(name = "pay_type") val payType: Int = 0,
                            @Json(name = "comment") val comment: String = "",
                            @Json(name = "money_change") val moneyChange: Int? = null,
                            @Json(name = "region_id") val regionId: Int? = null)
