/*
 * Holds the pick-up point list response: a status string plus selectable items, both required.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PickUpPointsResponse(
    @Json(name = "status")
    val status: String,
    @Json(name = "data")
    val data: List<SelectableItem>
)
