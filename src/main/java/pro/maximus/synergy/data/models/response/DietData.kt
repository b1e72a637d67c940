/*
 * Holds one diet as parsed by Moshi from a JSON response: its description and image, nutrition
 * totals, current and old prices for 1, 3, 7, 10 and 30 days, and a nested list of DietDay
 * entries.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DietData(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String,
    @Json(name = "image") val image: String,
    @Json(name = "kkal") val kkal: Int,
    @Json(name = "proteins") val proteins: Int,
    @Json(name = "fats") val fats: Int,
    @Json(name = "carbohydrates") val carbons: Int,
    @Json(name = "price1") val pricePerDay: Int,
    @Json(name = "price3") val pricePer3Days: Int,
    @Json(name = "price7") val pricePer7Days: Int,
    @Json(name = "price10") val pricePer10Days: Int,
    @Json(name = "price30") val pricePer30Days: Int,
    @Json(name = "price1_old") val pricePerDayOld: Int,
    @Json(name = "price3_old") val pricePer3DaysOld: Int,
    @Json(name = "price7_old") val pricePer7DaysOld: Int,
    @Json(name = "price10_old") val pricePer10DaysOld: Int,
    @Json(name = "price30_old") val pricePer30DaysOld: Int,
    @Json(name = "days") val days: List<List<DietDay>>
)
