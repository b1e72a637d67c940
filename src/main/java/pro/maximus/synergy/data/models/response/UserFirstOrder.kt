/*
 * Response model pairing a status string with a flag for whether the user has any orders.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserFirstOrder(@Json(name = "status") val status: String, @Json(name = "has_orders") val hasOrders: Boolean)
