/*
 * Adds an Authorization header to any request that lacks one. Before adding it, the interceptor
 * asks TokenManager for a valid token, blocking the OkHttp thread while a refresh runs. A token is
 * saved back to SessionStore only when it is a different object, meaning a refresh took place.
 */
package app.network.auth

import okhttp3.Interceptor
import okhttp3.Response

class TokenAuthInterceptor(
        private val tokenStore: SessionStore,
        private val tokenRefresher: TokenManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.headers["Authorization"] != null) {
            return chain.proceed(request)
        }
        val token = tokenStore.session
        val refreshedToken = tokenRefresher.getValidToken(token).blockingGet()
        if (refreshedToken !== token) {
            tokenStore.session = refreshedToken
        }
        val tokenRequest = chain.request()
                .newBuilder()
                .addHeader("Authorization", refreshedToken.accessToken)
                .build()
        return chain.proceed(tokenRequest)
    }
}
