/*
 * Holds six values mapped from JSON keys of the same names; any key absent from the JSON leaves
 * its field at zero or an empty string.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Additional(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "image") val image: String = "",
    @Json(name = "price") val price: Int = 0,
    @Json(name = "weight") val weight: Int = 0,
    @Json(name = "measure") val measure: String = ""
)
