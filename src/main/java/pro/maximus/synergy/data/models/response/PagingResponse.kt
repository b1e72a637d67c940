/*
 * Holds one page of items of type T with its links, meta and status, mapped from same-named JSON
 * keys.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PagingResponse<T>(
    @Json(name = "data")
    val data: List<T>,
    @Json(name = "links")
    val links: Links,
    @Json(name = "meta")
    val meta: Meta,
    @Json(name = "status")
    val status: String
)
