/*
 * Adds a Bearer Authorization header built from TokenManager's token to each request, unless the
 * request carries a No-Auth header.
 */
package pro.maximus.synergy.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import pro.maximus.synergy.TokenManager

class TokenInterceptor(private val tokenManager: TokenManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // Only the header's presence matters, and such a request goes out unchanged, still
        // carrying No-Auth.
        if (original.header("No-Auth") == null) {
            val builder = original.newBuilder()
                    .addHeader("Authorization", "Bearer ${tokenManager.getToken()}")

            return chain.proceed(builder.build())
        } else {
            return chain.proceed(original)
        }
    }
}
