/*
 * Describes a request body of the form {"data":[...]}, where each product carries an id, a price
 * and a list of additionals, each with its own id and price. Missing fields in the nested types
 * default to 0 or an empty list.
 */
package pro.maximus.synergy.data.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AvailabilityRequest(
    @Json(name = "data")
    val productForCheck: List<ProductsForCheck>
) {
    @JsonClass(generateAdapter = true)
    data class ProductsForCheck(
        @Json(name = "id")
        val id: Int = 0,

        @Json(name = "price")
        val price: Int = 0,

        @Json(name = "additionals")
        val additionals: List<AdditionalForCheck> = emptyList()
    )

    @JsonClass(generateAdapter = true)
    data class AdditionalForCheck(
        @Json(name = "id")
        val id: Int = 0,

        @Json(name = "price")
        val price: Int = 0,
    )
}
