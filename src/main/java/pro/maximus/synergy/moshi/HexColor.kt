package pro.maximus.synergy.moshi

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 *  Используется для перевода цвета из json с запросом.
 */
@JsonQualifier
@Retention(RUNTIME)
annotation class HexColor
