/*
 * Pairs a status string, empty by default, with a required list under "addresses" whose elements
 * may be null.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressesWrapper<out T>(
    @Json(name = "status") val status: String = "",
    @Json(name = "addresses") val data: List<T?>
)
