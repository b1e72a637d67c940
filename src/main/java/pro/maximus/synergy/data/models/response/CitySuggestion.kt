/*
 * Holds one city suggestion from a JSON response; both fields default when absent.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CitySuggestion(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val cityName: String = ""
)
