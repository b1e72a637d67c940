/*
 * Models a JSON reply that Moshi parses into Kotlin objects: a status string and a data block with
 * two lists of goods, under "notAvailable" and "priceChanged". Each entry carries prices, text,
 * image keys and its own additionals. Every property has a default, so a key missing from the JSON
 * takes that default instead of failing the parse.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * If the "data" key is absent, an empty Data with two empty lists is used.
 */
@JsonClass(generateAdapter = true)
data class ProductsAvailability(
    @Json(name = "status") val status: String = "",
    @Json(name = "data") val data: Data = Data(),
) {

    /**
     * Both lists default to empty, so callers can loop over them without null checks when either
     * key is omitted.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "notAvailable") val notAvailable: List<NotAvailable> = listOf(),
        @Json(name = "priceChanged") val priceChanged: List<PriceChanged> = listOf(),
    ) {
        /**
         * Has the same fields as PriceChanged but is a separate type, so a change to one shape
         * must be copied to the other by hand.
         */
        @JsonClass(generateAdapter = true)
        data class NotAvailable(
            @Json(name = "id") val id: Int = 0,
            @Json(name = "price") val price: Int = 0,
            @Json(name = "orderGoodsPrice") val orderGoodsPrice: Int = 0,
            @Json(name = "isAvailable") val isAvailable: Boolean = false,
            @Json(name = "image") val image: String = "",
            @Json(name = "image_big") val imageBig: String = "",
            @Json(name = "name") val name: String = "",
            @Json(name = "weight") val weight: String = "",
            @Json(name = "measure") val measure: String = "",
            @Json(name = "components") val components: String = "",
            @Json(name = "badge") val badge: String = "",
            @Json(name = "is_image_rotate") val isImageRotate: Boolean = false,
            @Json(name = "additionals") val additionals: List<Additional> = listOf(),
        ) {
            /**
             * Keeps price and orderPrice as two separate Int values, each 0 when its key is
             * missing.
             */
            @JsonClass(generateAdapter = true)
            data class Additional(
                @Json(name = "id") val id: Int = 0,
                @Json(name = "price") val price: Int = 0,
                @Json(name = "orderPrice") val orderPrice: Int = 0,
                @Json(name = "isAvailable") val isAvailable: Boolean = false,
                @Json(name = "name") val name: String = "",
            )
        }

        /**
         * Maps snake_case keys such as "image_big" and "is_image_rotate" to camelCase properties,
         * the same way NotAvailable does.
         */
        @JsonClass(generateAdapter = true)
        data class PriceChanged(
            @Json(name = "id") val id: Int = 0,
            @Json(name = "price") val price: Int = 0,
            @Json(name = "orderGoodsPrice") val orderGoodsPrice: Int = 0,
            @Json(name = "isAvailable") val isAvailable: Boolean = false,
            @Json(name = "image") val image: String = "",
            @Json(name = "image_big") val imageBig: String = "",
            @Json(name = "name") val name: String = "",
            @Json(name = "weight") val weight: String = "",
            @Json(name = "measure") val measure: String = "",
            @Json(name = "components") val components: String = "",
            @Json(name = "badge") val badge: String = "",
            @Json(name = "is_image_rotate") val isImageRotate: Boolean = false,
            @Json(name = "additionals") val additionals: List<Additional> = listOf(),
        ){
            /**
             * Is declared apart from NotAvailable.Additional, so the two Additional types can't be
             * swapped for each other despite identical fields.
             */
            @JsonClass(generateAdapter = true)
            data class Additional(
                @Json(name = "id") val id: Int = 0,
                @Json(name = "price") val price: Int = 0,
                @Json(name = "orderPrice") val orderPrice: Int = 0,
                @Json(name = "isAvailable") val isAvailable: Boolean = false,
                @Json(name = "name") val name: String = "",
            )
        }
    }
}
