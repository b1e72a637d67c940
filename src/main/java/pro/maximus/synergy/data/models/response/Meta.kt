package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The paging block of a PagingResponse. Every field is required.
 */
@JsonClass(generateAdapter = true)
data class Meta(
    @Json(name = "current_page") val currentPage: Int,
    @Json(name = "from") val from: Int,
    @Json(name = "last_page") val lastPage: Int,
    @Json(name = "path") val path: String,
    @Json(name = "per_page") val perPage: Int,
    @Json(name = "to") val to: Int,
    @Json(name = "total") val total: Int
)
