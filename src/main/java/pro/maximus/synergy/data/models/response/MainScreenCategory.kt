/*
 * Holds a category's id, name, icon and color, with JSON key image mapped to icon; each property
 * has a default, so any key may be absent.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pro.maximus.synergy.moshi.HexColor

@JsonClass(generateAdapter = true)
data class MainScreenCategory(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "image") val icon: String = "",
    @Json(name = "color") @HexColor val color: Int = 0
)
