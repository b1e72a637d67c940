/*
 * Holds a JSON object's single required "status" string.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuccessStatus(
    @Json(name = "status") val status: String
)
