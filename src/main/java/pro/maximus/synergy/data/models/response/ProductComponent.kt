/*
 * Holds a product component's name and image, each defaulting to empty when absent.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductComponent(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "image")
    val image: String = ""
)
