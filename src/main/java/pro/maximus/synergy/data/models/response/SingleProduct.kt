/*
 * Describes a product's full detail record as Moshi reads it from JSON, mapping keys by name onto
 * properties. Some keys are renamed, such as image_big to image and price_cross to oldPrice. Every
 * property has a default, so a key absent from the JSON leaves that default in place.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * description and text are the only nullable properties, so only they can hold an explicit JSON
 * null.
 */
@JsonClass(generateAdapter = true)
data class SingleProduct(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "image_big")
    val image: String = "",
    @Json(name = "video")
    val video: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "description")
    val description: String? = "",
    @Json(name = "text")
    val text: String? = "",
    @Json(name = "price")
    val price: Int = 0,
    @Json(name = "price_cross")
    val oldPrice: Int = 0,
    @Json(name = "weight")
    val weight: String = "",
    @Json(name = "measure")
    val measure: String = "",
    @Json(name = "kkal")
    val kkal: Int = 0,
    @Json(name = "fats")
    val fats: Double = 0.0,
    @Json(name = "proteins")
    val proteins: Double = 0.0,
    @Json(name = "carbohydrates")
    val carbohydrates: Double = 0.0,
    @Json(name = "badge")
    val badge : Badge = Badge.ABSENT,
    @Json(name = "components")
    val components: List<ProductComponent> = listOf(),
    @Json(name = "additionals")
    val additionals: List<Additional> = listOf(),
    @Json(name = "suitable_goods")
    val suitableGoods: List<ProductShort> = listOf(),
    @Json(name = "similar_goods")
    val similarGoods: List<ProductShort> = listOf(),
    @Json(name = "is_image_rotate")
    val imageRotate: Boolean = false,
)
