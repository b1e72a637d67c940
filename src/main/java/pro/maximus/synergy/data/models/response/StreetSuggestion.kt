/*
 * Models a street suggestion read through Moshi from the JSON keys id and name, with defaults for
 * absent keys.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreetSuggestion(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val streetName: String = ""
)
