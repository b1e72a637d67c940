/*
 * Models a product entry from a JSON response as Moshi reads it, with a nested list of add-ons
 * that each carry their own price, quantity and availability.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time; any missing key takes its constructor default except
 * price, which has none, so JSON without price fails to parse.
 */
@JsonClass(generateAdapter = true)
data class OrderProduct(
    @Json(name = "id")
    val id: Int = 0,

    @Json(name = "orderGoodsPrice")
    val orderGoodsPrice: Int = 0,

    @Json(name = "orderQtt")
    val orderQtt: Int = 0,


    @Json(name = "image")
    val image: String = "",

    @Json(name = "image_big")
    val imageBig: String = "",

    @Json(name = "name")
    val name: String = "",

    @Json(name = "weight")
    val weight: String = "",

    @Json(name = "measure")
    val measure: String = "",

    @Json(name = "components")
    val components: String = "",

    @Json(name = "badge")
    val badge: String = "",

    @Json(name = "additionals")
    val additionals: List<Additional> = emptyList(),

    @Json(name = "isAvailable")
    val isAvailable: Boolean = false,

    @Json(name = "price")
    val price: Int,
) {
    /**
     * Every field has a default, so even an empty JSON object parses, with zeros, empty strings
     * and isAvailable false.
     */
    @JsonClass(generateAdapter = true)
    data class Additional (
        @Json(name = "id")
        val id: Int = 0,

        @Json(name = "name")
        val name: String = "",

        @Json(name = "price")
        val price: Int = 0,

        @Json(name = "qtt")
        val qtt: Int = 0,

        @Json(name = "isAvailable")
        val isAvailable: Boolean = false
    )
}
