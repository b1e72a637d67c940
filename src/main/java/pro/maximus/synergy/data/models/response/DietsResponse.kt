/*
 * Holds a status string and a non-null list of DietItem read from the key data.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DietsResponse(
    @Json(name = "status") val status: String,
    @Json(name = "data") val data: List<DietItem>
)
