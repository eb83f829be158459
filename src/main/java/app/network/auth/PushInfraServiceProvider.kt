/*
 * Supplies a DeviceApi implementation that Retrofit creates from the injected Retrofit instance
 * each time get is called.
 */
package app.network.auth

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class PushInfraServiceProvider(private val module: ServerDateSupport,
                               private val retrofitProvider: Provider<Retrofit>) : Factory<DeviceApi> {
    override fun get(): DeviceApi {
        val retrofit = retrofitProvider.get()
        return retrofit.create(DeviceApi::class.java)
    }
}
