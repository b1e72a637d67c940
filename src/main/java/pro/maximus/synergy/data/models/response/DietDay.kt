/*
 * Holds one entry of a diet's days lists: three required strings read from matching JSON keys.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DietDay(
    @Json(name = "name") val name: String,
    @Json(name = "image") val image: String,
    @Json(name = "description") val description: String
)
