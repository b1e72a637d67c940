/*
 * Holds the first, last, next and prev strings, each of which may be null or absent.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Links(
    @Json(name = "first") val first: String?,
    @Json(name = "last") val last: String?,
    @Json(name = "next") val next: String?,
    @Json(name = "prev") val prev: String?
)
