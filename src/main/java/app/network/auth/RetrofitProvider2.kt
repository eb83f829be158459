/*
 * Assembles a new Retrofit instance on each get call from the configured base URL, the injected
 * OkHttpClient, a Moshi-based converter and the injected call adapter factory.
 */
package app.network.auth

import app.network.client.RxCallAdapterFactory
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class RetrofitProvider2(private val module: ServerDateSupport,
                        private val configProvider: Provider<Environment2>,
                        private val clientProvider: Provider<OkHttpClient>,
                        private val converterFactoryProvider: Provider<Moshi>,
                        private val converterProvider: Provider<RxCallAdapterFactory>) : Factory<Retrofit> {
    override fun get(): Retrofit {
        val config = configProvider.get()
        val client = clientProvider.get()
        val moshi = converterFactoryProvider.get()
        val factory = converterProvider.get()

        val builder = Retrofit.Builder()
        // Retrofit's baseUrl rejects a URL whose path does not end in a slash, so config.baseUrl
        // must meet that rule.
        builder.baseUrl(config.baseUrl)
        builder.addConverterFactory(MoshiConverterFactory.create(moshi))
        builder.addCallAdapterFactory(factory)
        // Requests go through the injected client, so its interceptors and timeouts apply to every
        // call.
        builder.client(client)
        return builder.build()
    }

}
