/*
 * Adds a Tz header with the device's default time-zone ID to every outgoing OkHttp request.
 */
package pro.maximus.synergy.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import java.util.TimeZone

class AdditionalDataInterceptor : Interceptor {
    /**
     * This is read once at construction, so later time-zone changes are not picked up.
     */
    private val timeZone = TimeZone.getDefault().id

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()
                .addHeader("Tz", timeZone)
                .build()
        return chain.proceed(newRequest)
    }
}
