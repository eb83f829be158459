/*
 * Supplies an AppMarker implementation that Retrofit creates from the injected Retrofit instance
 * on each get call.
 */
package app.network.auth

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class SystemStatusServiceProvider(private val module: ServerDateSupport,
                                  private val retrofitProvider: Provider<Retrofit>) : Factory<AppMarker> {
    override fun get(): AppMarker {
        val retrofit = retrofitProvider.get()
        return retrofit.create(AppMarker::class.java)
    }
}
