/*
 * Builds the Retrofit used by the common data services from the ServerEnvironment's base URL, the
 * shared OkHttpClient, Moshi conversion and the Rx call adapter factory.
 */
package app.agent.data.common

import app.network.client.RxCallAdapterFactory
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class CommonRetrofitFactory(
    val module: CommonDataModule,
    val configProvider: Provider<ServerEnvironment>,
    val okHttpClientProvider: Provider<OkHttpClient>,
    val moshiProvider: Provider<Moshi>,
    val callAdapterFactoryProvider: Provider<RxCallAdapterFactory>
) : Factory<Retrofit> {

    /**
     * Each call builds a new Retrofit. Retrofit throws if the base URL's path lacks a trailing
     * slash, and the final check rejects a null instance.
     */
    override fun get(): Retrofit {
        val serverEnvironment = configProvider.get()
        val okHttpClient = okHttpClientProvider.get()
        val moshi = moshiProvider.get()
        val adapterFactory = callAdapterFactoryProvider.get()

        return Retrofit.Builder()
            .apply {
                baseUrl(serverEnvironment.baseUrl)
                addConverterFactory(MoshiConverterFactory.create(moshi))
                addCallAdapterFactory(adapterFactory)
                client(okHttpClient)
            }
            .build()
            .also { dagger.internal.Preconditions.checkNotNull(it, "Cannot return null from a non-@Nullable @Provides method") }
    }
}
