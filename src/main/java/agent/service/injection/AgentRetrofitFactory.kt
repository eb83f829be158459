/*
 * Builds a Retrofit for the agent services on the environment's base URL, with Moshi conversion
 * and the Rx call adapter factory, and reuses the injected OkHttpClient unchanged.
 */
package agent.service.injection

import app.network.auth.Environment2
import app.network.client.RxCallAdapterFactory
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class AgentRetrofitFactory(
    val module: ServiceModule,
    val serviceConfigProvider: Provider<Environment2>,
    val okHttpClientProvider: Provider<OkHttpClient>,
    val moshiProvider: Provider<Moshi>,
    val callAdapterFactoryProvider: Provider<RxCallAdapterFactory>
) : Factory<Retrofit> {

    override fun get(): Retrofit {
        val serviceConfig = serviceConfigProvider.get()
        val okHttpClient = okHttpClientProvider.get()
        val moshi = moshiProvider.get()
        val callAdapterFactory = callAdapterFactoryProvider.get()

        return Retrofit.Builder()
            .apply {
                baseUrl(serviceConfig.baseUrl)
                addConverterFactory(MoshiConverterFactory.create(moshi))
                addCallAdapterFactory(callAdapterFactory)
                // The shared client is passed in directly, unlike in the interceptor variant, so
                // requests carry only the interceptors that client already applies.
                client(okHttpClient)
            }
            .build()
            .also { dagger.internal.Preconditions.checkNotNull(it, "Cannot return null from a non-@Nullable @Provides method") }
    }

}
