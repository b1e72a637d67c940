/*
 * Holds a response's status text, empty when absent, and its required list of items.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StupidWrapper<T>(
    @Json(name = "status") val status: String = "",
    @Json(name = "data") val data: List<T>
)
