/*
 * Maps badge strings from JSON to enum constants through their @Json names, and each constant
 * carries a drawable resource id for its icon; ABSENT carries -1 instead.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pro.maximus.synergy.R

@JsonClass(generateAdapter = false)
enum class Badge(val imageResId: Int) {
    @Json(name = "no") ABSENT(-1),
    @Json(name = "hot") HOT(R.drawable.ic_badge_chili),
    @Json(name = "new") NEW(R.drawable.ic_badge_new),
    @Json(name = "vegan") VEGAN(R.drawable.ic_badge_vegan),
    @Json(name = "sale") DISCOUNT(R.drawable.ic_badge_discount),
    @Json(name = "top") TOP(R.drawable.ic_badge_discount),
    @Json(name = "gluten_free") GLUTEN_FREE(R.drawable.ic_badge_gluten_free),
}
