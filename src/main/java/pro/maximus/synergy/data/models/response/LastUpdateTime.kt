/*
 * Holds a status string and the Long read from the JSON key important_update_timestamp.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LastUpdateTime(
        @Json(name = "status") val status: String,
        @Json(name = "important_update_timestamp") val updateTimeStamp: Long
)
