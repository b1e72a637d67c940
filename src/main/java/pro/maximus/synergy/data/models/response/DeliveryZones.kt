/*
 * Response model for the zone list: locations, an html string and a status, all required with no
 * defaults.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryZones (
	@Json(name = "data") val data: List<DeliveryLocation>,
	@Json(name = "html") val html: String,
	@Json(name = "status") val status: String,
)
