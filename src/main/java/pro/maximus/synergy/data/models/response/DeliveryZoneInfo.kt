/*
 * Response model for a zone lookup: status, lat and lng default to empty strings, and
 * delivery_zone_info is required.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryZoneInfo (
	@Json(name = "status") val status: String = "",
	@Json(name = "lat") val lat: String = "",
	@Json(name = "lng") val lng: String = "",
	@Json(name = "delivery_zone_info") val deliveryZoneInfo: DeliveryLocation,
)
