/*
 * Holds one news item and its status string as read from a JSON response by Moshi.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SingleNews (
    @Json(name = "news")
    val news: NewsX,
    @Json(name = "status")
    val status: String
)
