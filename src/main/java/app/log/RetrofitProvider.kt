/*
 * Builds a Retrofit instance for dependency injection, using the server environment's url as the
 * base URL and an HTTP client and Moshi instance that are fetched from their providers on each get
 * call.
 */
package app.log

import app.config.ServerEnvironment
import java.util.Objects

internal class RetrofitProvider(
    private val module: LogCollectorModule?,
    private val baseUrlProvider: javax.inject.Provider<ServerEnvironment>,
    private val clientProvider: javax.inject.Provider<okhttp3.OkHttpClient>,
    private val gsonProvider: javax.inject.Provider<com.squareup.moshi.Moshi>
) : dagger.internal.Factory<retrofit2.Retrofit> {
    override fun get(): retrofit2.Retrofit {
        val baseUrl = baseUrlProvider.get()
        val client = clientProvider.get()
        val gson = gsonProvider.get()
        // All three providers have already been queried by this point, so a missing module fails
        // only after they are fetched.
        if (module == null) throw NullPointerException()
        val builder = retrofit2.Retrofit.Builder()
        builder.baseUrl(baseUrl.url)
        // Retrofit tries converter factories in the order they were added, so the scalars
        // converter gets plain String and primitive bodies before Moshi treats anything as JSON.
        builder.addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
        builder.addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(gson))
        builder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
        builder.client(client)
        val retrofit = builder.build()
        dagger.internal.Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method")
        return retrofit
    }
}
