/*
 * Builds the Retrofit instance for authenticated calls. It takes the base URL from the
 * Environment2 value, uses Moshi for request and response bodies, and adds the Rx call adapter
 * factory. Its client is a copy of the shared OkHttpClient with TokenAuthInterceptor added. Each
 * get() pulls every dependency from its provider and builds a new Retrofit.
 */
package app.network.auth

import app.network.client.RxCallAdapterFactory
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class RetrofitProvider(
    private val module: ServerDateSupport,
    private val clientProvider: Provider<Environment2>,
    private val authInterceptorProvider: Provider<TokenAuthInterceptor>,
    private val okHttpClientProvider: Provider<OkHttpClient>,
    private val moshiProvider: Provider<Moshi>,
    private val adapterProvider: Provider<RxCallAdapterFactory>
) : Factory<Retrofit> {
    override fun get(): Retrofit {
        val environment = clientProvider.get()
        val authInterceptor = authInterceptorProvider.get()
        val okHttpClient = okHttpClientProvider.get()
        val moshi = moshiProvider.get()
        val callAdapterFactory = adapterProvider.get()
        val retrofit = Retrofit.Builder()
            .baseUrl(environment.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(callAdapterFactory)
            .client(okHttpClient.newBuilder().addInterceptor(authInterceptor).build())
            .build()
        return Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method")
    }
}
