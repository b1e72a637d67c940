package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to GET diets/testdrive. diet is null when no test drive is offered.
 */
@JsonClass(generateAdapter = true)
data class DietTestDriveResponse(
    @Json(name = "status") val status: String,
    @Json(name = "diet") val diet: DietTestDriveData?
)
