/*
 * Enumerates promotion kinds, each tied by its @Json name to the wire string Moshi reads and
 * writes.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PromoType {
    @Json(name = "pcent_discount")
    DISCOUNT,

    @Json(name = "gift_product")
    GIFT,

    @Json(name = "free_product")
    FREE_PRODUCT,

    /**
     * Matches only the literal string "unknown", not arbitrary unlisted values.
     */
    @Json(name = "unknown")
    UNKNOWN
}
