/*
 * Adds a User-Agent header to each outgoing OkHttp request whenever userAgent is set.
 */
package app.network.client

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class UserAgentInterceptor @JvmOverloads constructor(
    var userAgent: String? = null
) : Interceptor {


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // A null or empty userAgent sends the request as is; otherwise header() replaces any
        // existing User-Agent value.
        return if (userAgent.isNullOrEmpty()) chain.proceed(originalRequest) else chain.proceed(
            originalRequest.newBuilder()
                .header("User-Agent", userAgent!!)
                .build()

        )
    }

}
