/*
 * Models the cart response as a status string plus a list of products, each with its own list of
 * additionals. Moshi builds it through the generated adapter. Every field has a default, so
 * missing JSON keys fall back to empty strings, zeros, false or empty lists. doUserNeedSticks then
 * scans the parsed goods to decide whether sticks are needed.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import timber.log.Timber

@JsonClass(generateAdapter = true)
data class CartProductsInfo(
    @Json(name = "status") val status: String = "",
    @Json(name = "goods") val goods: List<Product> = emptyList()
) {
    /**
     * Returns true when at least one product has needSticks set, and false for an empty goods
     * list. The loop never stops early, so the debug line is logged once per matching product.
     */
    fun doUserNeedSticks(): Boolean {
        var need = false
        goods.forEach {
            if (it.needSticks) {
                Timber.d("NEED STICKS")
                need = true
            }
        }
        return need
    }
    @JsonClass(generateAdapter = true)
    data class Product(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "image") val image: String = "",
        @Json(name = "image_big") val imageBig: String = "",
        @Json(name = "name") val name: String = "",
        @Json(name = "price") val price: Int = 0,
        @Json(name = "price_cross") val priceCross: Int = 0,
        @Json(name = "weight") val weight: String = "",
        @Json(name = "measure") val measure: String = "",
        @Json(name = "components") val components: String = "",
        @Json(name = "badge") val badge: String = "",
        @Json(name = "is_image_rotate") val isImageRotate: Boolean = false,
        @Json(name = "need_sticks") val needSticks: Boolean = false,
        @Json(name = "qtt") val qtt: Int = 0,
        @Json(name = "modifiedId") val modifiedId: String = "",
        @Json(name = "additionals") val additionals: List<Additional> = emptyList(),
        @Json(name = "isAvailable") val isAvailable: Boolean = false
    ) {
        @JsonClass(generateAdapter = true)
        data class Additional(
            @Json(name = "id") val id: Int = 0,
            @Json(name = "name") val name: String = "",
            @Json(name = "price") val price: Int = 0,
            @Json(name = "qtt") val qtt: Int = 0,
            @Json(name = "isAvailable") val isAvailable: Boolean = false
        )
    }
}
