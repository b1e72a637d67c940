/*
 * Holds a status string and the boolean read from the JSON key is_employee.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EmployeeStatus(
        @Json(name = "status") val status: String,
        @Json(name = "is_employee") val employee: Boolean
)
