/*
 * Holds one user address decoded from JSON by its generated adapter; street_id, floor and
 * apartments have defaults that are used when their keys are absent.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAddress(
    @Json(name = "id") val id: Int,
    @Json(name = "city_id") val cityId: Int,
    @Json(name = "city") val city: String,
    @Json(name = "street_id") val streetId: Int = -1,
    @Json(name = "street") val street: String,
    @Json(name = "house") val house: String?,
    @Json(name = "floor") val floor : String? = "",
    @Json(name = "apartments") val apartments : String? = "",
) {
    /**
     * Joins street and house with one space, e.g. street "Main" and house "5" give "Main 5".
     */
    fun getAddressTitle(): String {
        return "$street $house"
    }
}
