/*
 * Sets an Accept-Language header from a fixed Locale on each outgoing request; for example,
 * Locale.US gives en-US. set replaces any value the request already had instead of adding a second
 * one.
 */
package app.network.client

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

internal class LocaleHeaderInterceptor(
    private val locale: Locale
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val originalHeaders = originalRequest.headers.newBuilder()

        val newHeaders = originalHeaders.apply {
            set("Accept-Language", locale.toLanguageTag())
        }.build()

        val newRequest = originalRequest.newBuilder()
            .headers(newHeaders)
            .build()

        return chain.proceed(newRequest)
    }
}
