package pro.maximus.synergy.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * For elements with name like "data"
 */
@JsonClass(generateAdapter = true)
data class SingleDataWrapper<T>(
    @Json(name = "data") val data: T? = null,
)
