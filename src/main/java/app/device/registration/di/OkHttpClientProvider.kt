/*
 * Dagger factory that derives the authenticated client from the injected base OkHttpClient, with
 * the same steps as the module's okHttpClient provider.
 */
package app.device.registration.di

import app.network.auth.TokenAuthInterceptor
import dagger.internal.Factory
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class OkHttpClientProvider(
  private val module: NetworkModule,
  private val okHttpClient: javax.inject.Provider<OkHttpClient>,
  private val authInterceptor: javax.inject.Provider<TokenAuthInterceptor>
) : Factory<OkHttpClient> {

  override fun get(): OkHttpClient {
    val builder = okHttpClient.get().newBuilder()

    val timeoutInMillis: Long = 30_000L // 30s
    builder.connectTimeout(timeoutInMillis, TimeUnit.MILLISECONDS)
    builder.readTimeout(timeoutInMillis, TimeUnit.MILLISECONDS)
    builder.writeTimeout(timeoutInMillis, TimeUnit.MILLISECONDS)

    // Adding to the mutable interceptors list works like addInterceptor: the auth interceptor runs
    // as an application interceptor after the base client's own interceptors.
    builder.interceptors().add(authInterceptor.get())

    val client = builder.build()
    dagger.internal.Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method")
    return client
  }
}
