/*
 * Holds a product response: a status and the product under "goods", each defaulted.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductInfo(
    @Json(name = "status")
    val status: String = "",
    @Json(name = "goods")
    val product: SingleProduct = SingleProduct()
)
