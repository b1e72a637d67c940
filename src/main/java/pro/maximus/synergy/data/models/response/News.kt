/*
 * Holds one news item parsed from JSON, with published_at read through the adapter Moshi has for
 * the UnixDate qualifier.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pro.maximus.synergy.moshi.UnixDate

@JsonClass(generateAdapter = true)
data class News(
    @Json(name = "id") val id: Int,
    @Json(name = "image") val image: String,
    @Json(name = "name") val name: String,
    @Json(name = "published_at") @UnixDate val publishedAt: Long
)
