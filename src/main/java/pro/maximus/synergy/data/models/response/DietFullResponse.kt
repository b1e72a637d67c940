package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to GET diets/{diet}. status is required; diet may be absent or null, and the app
 * builds DietFullResponse("error", null) itself when the request fails.
 */
@JsonClass(generateAdapter = true)
data class DietFullResponse(
    @Json(name = "status") val status: String,
    @Json(name = "diet") val diet: DietData?
)
