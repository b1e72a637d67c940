/*
 * Holds the main screen response that Moshi decodes through generated adapters. Properties with
 * defaults may be absent from the JSON; the text, news and four order time strings have no
 * defaults and must be present, and the lottery may be null. getWorkingTime turns one of those
 * time strings into an hour and a minute.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MainScreenData(
        @Json(name = "status")
        val status: String = "",
        @Json(name = "promo_items")
        val promoItems: PromoItems = PromoItems(),
        @Json(name = "delivery_zone_info")
        val deliveryZoneInfo: DeliveryZoneInfo = DeliveryZoneInfo(),
        @Json(name = "categories")
        val categories: List<MainScreenCategory> = emptyList(),
        @Json(name = "mainscreen_text")
        val screenText: String,
        @Json(name = "news")
        val news: List<News>,
        @Json(name = "lottery")
        val currentLottery: Lottery?,
        @Json(name = "order_as_soon_begin")
        val orderAsSoonBegin: String,
        @Json(name = "order_as_soon_end")
        val orderAsSoonEnd: String,
        @Json(name = "order_on_time_begin")
        val orderOnTimeBegin: String,
        @Json(name = "order_on_time_end")
        val orderOnTimeEnd: String
) {
    @JsonClass(generateAdapter = true)
    data class PromoItems(
            @Json(name = "status")
            val status: String = "",
            @Json(name = "data")
            val data: List<PromoItem> = emptyList()
    )

    /**
     * Has no properties, so any fields inside delivery_zone_info are skipped and dropped.
     */
    @JsonClass(generateAdapter = true)
    class DeliveryZoneInfo {

    }

    /**
     * Every field has a default, so a partial lottery object still decodes.
     */
    @JsonClass(generateAdapter = true)
    data class Lottery(
        @Json(name = "id")
        val id: Int = 0,
        @Json(name = "name")
        val name: String = "",
        @Json(name = "text")
        val text: String = "",
        @Json(name = "image")
        val image: String = "",
        @Json(name = "published_at")
        val publishedAt: Long = 0,
        @Json(name = "not_choose_categories")
        val notParticipationCategories: List<Int> = emptyList(),
        @Json(name = "tickets_qtt")
        val participationCount: Int = 0
    )

    // Parses "HH:mm"; malformed input falls back to 0:0
    fun getWorkingTime(time: String): WorkingTimeData {
        return try {
            // "09:30" splits into ["09","30"], giving WorkingTimeData(9, 30); in "9:30:00" the
            // seconds are ignored.
            time.split(":").let {
                WorkingTimeData(it[0].toInt(), it[1].toInt())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Both the NumberFormatException from toInt and the index error from input without a
            // colon end up here.
            WorkingTimeData(0, 0)
        }
    }
}
