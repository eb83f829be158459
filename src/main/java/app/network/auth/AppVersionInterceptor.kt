/*
 * OkHttp interceptor that copies each request and sets two version headers on it, replacing
 * same-named ones. The version code is sent as its decimal text.
 */
package app.network.auth

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the server which app version sends each request.
 */
class AppVersionInterceptor(
    private val versionName: String,
    private val versionCode: Int
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("X-App-Version", versionName)
            .header("X-App-Version-Code", versionCode.toString())
            .build()
    )
}
