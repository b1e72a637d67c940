package pro.maximus.synergy.moshi

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Используется для перевода даты из Unix формата в который во всем проекте
 */
@JsonQualifier
@Retention(RUNTIME)
annotation class UnixDate
