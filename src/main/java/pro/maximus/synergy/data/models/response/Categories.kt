/*
 * Response holding a status string and category list; missing keys fall back to empty.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Categories(
    @Json(name = "status") val status: String = "",
    @Json(name = "data") val data: List<Category> = listOf(),
)
