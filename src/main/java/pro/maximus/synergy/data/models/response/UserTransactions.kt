/*
 * Holds a total count and the list of UserBonus entries, read from JSON keys total and
 * transactions.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserTransactions(
    @Json(name = "total")val total: Int,
    @Json(name = "transactions") val transactions: List<UserBonus>
)
