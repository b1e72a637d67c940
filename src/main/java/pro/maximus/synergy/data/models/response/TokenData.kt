package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to POST login: the bearer token for later requests.
 */
@JsonClass(generateAdapter = true)
data class TokenData(
    @Json(name = "status") val status: String,
    @Json(name = "token") val token: String
)
