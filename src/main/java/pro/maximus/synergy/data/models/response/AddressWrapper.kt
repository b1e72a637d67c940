/*
 * Pairs a status string, empty by default, with a required generic payload under key "address".
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressWrapper<out T>(
    @Json(name = "status") val status: String = "",
    @Json(name = "address") val data: T
)
