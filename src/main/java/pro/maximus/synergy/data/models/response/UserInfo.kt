/*
 * Response model for a user lookup: a status string plus a nested User record whose fields map to
 * snake_case JSON names. Only address may be absent, and it defaults to null.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfo(
    @Json(name = "status") val status: String,
    @Json(name = "user") val user: User
) {
    @JsonClass(generateAdapter = true)
    data class User(
        @Json(name = "birthday") val birthday: String,
        @Json(name = "email") val email: String,
        @Json(name = "first_name") val firstName: String,
        @Json(name = "gender") val gender: Int,
        @Json(name = "id") val id: Int,
        @Json(name = "last_name") val lastName: String,
        @Json(name = "phone") val phone: String,
        @Json(name = "address") val address: UserAddress? = null
    ) {
        fun fullName(): String {
            // A blank last name is dropped together with its space, so first name "Ann" and last
            // name "  " yield "Ann".
            return firstName + if (lastName.isNotBlank()) " $lastName" else ""
        }
    }
}
