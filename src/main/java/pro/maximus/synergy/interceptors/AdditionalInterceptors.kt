/*
 * Three OkHttp interceptors, each copying the request, adding one header and passing it on: the
 * time zone, a fixed client code, and a language.
 */
package pro.maximus.synergy.interceptors

import okhttp3.Interceptor
import java.util.Locale
import java.util.TimeZone

/**
 * Unlike AdditionalDataInterceptor, this reads the default time zone on every request.
 */
val additionalDataInterceptor = Interceptor { chain ->
        chain.request().newBuilder()
                .addHeader("Tz", TimeZone.getDefault().id)
                .build().let { request -> chain.proceed(request) }
    }

val clientInterceptor = Interceptor { chain ->
        chain.request().newBuilder()
                .addHeader("Client", "2")
                .build().let { request -> chain.proceed(request) }
    }

/**
 * The default locale's language is mapped as follows: uk sends ua, ru sends ru, and any other
 * language sends en.
 */
val localeInterceptor = Interceptor { chain ->
    chain.request().newBuilder()
            .addHeader("Accept-Language", when (Locale.getDefault().language) {
                "uk" -> "ua"
                "ru" -> "ru"
                else -> "en"
            })
            .build().let { request -> chain.proceed(request) }
}
