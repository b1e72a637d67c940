/*
 * Describes one category entry in a response. Every field has a default, so keys missing from the
 * JSON are filled in. color carries the HexColor qualifier and is read through that qualified
 * adapter.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pro.maximus.synergy.moshi.HexColor

@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "icon")
    val icon: String = "",
    @Json(name = "image_png")
    val iconPng: String = "",
    @HexColor
    @Json(name = "color")
    val color: Int = 0,
    @Json(name = "need_sticks")
    val needSticks: Boolean = false,
    @Json(name = "items")
    val items: List<ProductShort> = listOf()
)
