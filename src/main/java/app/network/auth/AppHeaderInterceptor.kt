/*
 * OkHttp interceptor that stamps identifying headers onto every outgoing request before passing it
 * down the chain.
 */
package app.network.auth

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the server the platform, package and app id of each request, and the signing certificate's
 * SHA-1 when it could be read (no header when it is null).
 */
class AppHeaderInterceptor(
    private val platform: String,
    private val packageName: String,
    private val appId: String,
    private val certSha1: String?
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder().apply {
            // header() replaces any value of the same name already on the request, so these values
            // always override a caller's own.
            header("X-Platform", platform)
            header("X-Package-Name", packageName)
            header("X-App-Id", appId)
            certSha1?.let { header("X-Cert-Sha1", it) }
        }.build()
    )
}
