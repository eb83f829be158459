/*
 * Builds the agent Retrofit that sends every request through the injected token interceptor. It
 * uses the environment's base URL, Moshi for request and response bodies, and the Rx call adapter
 * factory.
 */
package agent.service.injection

import app.network.auth.Environment2
import app.network.auth.TokenAuthInterceptor
import app.network.client.RxCallAdapterFactory
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class AgentInterceptorRetrofitFactory(
    val module: ServiceModule,
    val serviceConfigProvider: Provider<Environment2>,
    val adapterProvider: Provider<TokenAuthInterceptor>,
    val okHttpClientProvider: Provider<OkHttpClient>,
    val moshiProvider: Provider<Moshi>,
    val callAdapterFactoryProvider: Provider<RxCallAdapterFactory>
) : Factory<Retrofit> {

    /**
     * Each call resolves every provider and builds a new Retrofit. Retrofit's baseUrl throws if
     * the URL's path does not end in a slash.
     */
    override fun get(): Retrofit {
        val serviceConfig = serviceConfigProvider.get()
        val adapter = adapterProvider.get()
        val okHttpClient = okHttpClientProvider.get()
        val moshi = moshiProvider.get()
        val adapterFactory = callAdapterFactoryProvider.get()

        return Retrofit.Builder().apply {
            baseUrl(serviceConfig.baseUrl)
            addConverterFactory(MoshiConverterFactory.create(moshi))
            addCallAdapterFactory(adapterFactory)
            // newBuilder copies the shared client's settings and pools, so the interceptor is
            // added only to this copy and other users of the shared client are unaffected.
            client(okHttpClient.newBuilder().apply {
                addInterceptor(adapter)
            }.build())
        }.build()
            .also { dagger.internal.Preconditions.checkNotNull(it, "Cannot return null from a non-@Nullable @Provides method") }
    }
}
