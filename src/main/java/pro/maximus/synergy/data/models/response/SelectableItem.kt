/*
 * Holds one selectable entry read by a generated Moshi adapter, mapping JSON "name" onto title.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent keys take the defaults; missing coordinates become 0.0, while explicit JSON nulls stay
 * null.
 */
@JsonClass(generateAdapter = true)
data class SelectableItem(
    val id: Int = 0,
    @Json(name = "name") val title: String = "",
    val additionalInfoInt: Int = 0,
    val address: UserAddress? = null,
    @Json(name = "lat") val lat: Double? = 0.0,
    @Json(name = "lng") val long: Double? = 0.0
)
