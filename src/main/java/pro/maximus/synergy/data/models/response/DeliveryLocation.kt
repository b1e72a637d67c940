package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Информация о доставке
 *
 * @property color Цвет локации
 * @property deliveryPrice Стоимость доставки
 * @property deliveryTime Время доставки
 * @property id Идентификатор
 * @property minPrice Минимальная стоимость
 * @property name Название точки доставки
 * @property priceForFreeDelivery Стоимость для бесплатно доставки
 */
@JsonClass(generateAdapter = true)
data class DeliveryLocation(
    @Json(name = "color") val color: String,
    @Json(name = "delivery_price") val deliveryPrice: Int,
    @Json(name = "delivery_time") val deliveryTime: String?,
    @Json(name = "id") val id: Int,
    @Json(name = "min_price") val minPrice: Int,
    @Json(name = "name") val name: String,
    @Json(name = "price_for_free_delivery") val priceForFreeDelivery: Int,
)
