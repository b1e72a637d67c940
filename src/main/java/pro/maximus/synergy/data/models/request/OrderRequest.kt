/*
 * Defines the JSON body sent when placing an order, serialized by Moshi through generated
 * adapters, with each property bound to its wire key by @Json. Line items are nested as Products,
 * whose add-ons reuse the CartInfoRequest.Data.Additional type.
 */
package pro.maximus.synergy.data.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderRequest(
    @Json(name = "first_name")
    val firstName: String = "",
    @Json(name = "phone")
    val phone: String = "",
    @Json(name = "city_id")
    val cityId: Int? = 0,
    @Json(name = "street_id")
    val streetId: Int? = 0,
    @Json(name = "house")
    val house: String? = "",
    @Json(name = "floor")
    val floor: String? = "",
    @Json(name = "flat")
    val flat: String? = "",
    @Json(name = "lat")
    val lat: String? = null,
    @Json(name = "lng")
    val lng: String? = null,
    @Json(name = "datetime")
    val datetime: Long?,
    @Json(name = "pay_type")
    val payType: Int = 0,
    @Json(name = "no_call")
    val noCall: Boolean = false,
    @Json(name = "not_for_me")
    val notForMe: Boolean = false,
    @Json(name = "comment")
    val comment: String = "",
    @Json(name = "bonuses")
    val bonuses: Int = 0,
    @Json(name = "goods")
    val goods: List<Products> = listOf(),
    @Json(name = "num_of_persons")
    val personCount: Int = 1,
    @Json(name = "onesignal_client_id")
    val oneSignalId: String? = null,
    @Json(name = "promocode")
    val promoCode: String? = null,
    @Json(name = "sticks")
    val sticks: String? = null,
    @Json(name = "money_change")
    val moneyChange: Int? = null,
    @Json(name = "region_id")
    val regionId: Int? = null,
    @Json(name = "deliveryType")
    val deliveryType: String,
    @Json(name = "pickupPointId")
    val pickupPointId: Int? = null,
) {

    // One cart line holds the product id, its quantity under the key qtt and its add-ons, which
    // default to an empty list.
    @JsonClass(generateAdapter = true)
    data class Products(
        @Json(name = "id")
        val id: Int = 0,
        @Json(name = "qtt")
        val qtt: Int = 0,
        @Json(name = "additionals")
        val additionals: List<CartInfoRequest.Data.Additional> = listOf()
    )
}
