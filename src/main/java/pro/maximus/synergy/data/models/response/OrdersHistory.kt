/*
 * Holds a paged order history: a status, the orders listed under the "data" key and paging
 * metadata, with every field defaulted so that absent keys yield empty values.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrdersHistory(
    @Json(name = "status") val status: String = "",
    @Json(name = "data") val orders: List<Order> = listOf(),
    @Json(name = "meta") val meta: Meta = Meta()
) {
    /**
     * Paging counters each fall back to 0 when the server omits them.
     */
    @JsonClass(generateAdapter = true)
    data class Meta(
        @Json(name = "current_page") val currentPage: Int = 0,
        @Json(name = "last_page") val lastPage: Int = 0,
        @Json(name = "per_page") val perPage: Int = 0,
        @Json(name = "total") val total: Int = 0,
    )
}
