/*
 * Describes a cart request body: a data list of items, each with an id, a count and a list of
 * additionals that carry their own id and count.
 */
package pro.maximus.synergy.data.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CartInfoRequest(
    @Json(name = "data")
    val data: List<Data>,
) {
    @JsonClass(generateAdapter = true)
    class Data(
        @Json(name = "id")
        val id: Int,
        @Json(name = "qtt")
        val count: Int,
        @Json(name = "additionals")
        val additionals: List<Additional>,
    ) {
        @JsonClass(generateAdapter = true)
        class Additional(
            @Json(name = "id")
            val id: Int,
            @Json(name = "qtt")
            val count: Int,
        )
    }
}
