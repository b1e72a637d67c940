/*
 * Models an error response body: a status string plus a nested error holding a numeric code and a
 * message, each bound to its JSON key.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BackendError(
    @Json(name = "status") val status: String,
    @Json(name = "error") val error: ServerError
) {
    @JsonClass(generateAdapter = true)
    class ServerError(
        @Json(name = "code") val errorCode: Int,
        @Json(name = "message") val message: String
    )
}
