/*
 * Dagger factory that builds a new Moshi on each get, with MoshiConfigurer and
 * AgentAdapterRegistrar adding their adapters to the builder. DaggerAgreementComponent wraps it in
 * DoubleCheck, so one instance is shared.
 */
package app.network.auth

import agent.service.injection.AgentAdapterRegistrar
import app.base.MoshiProvider
import com.squareup.moshi.Moshi
import dagger.internal.Factory

/**
 * The Moshi of the lastmile API: the app's base adapters plus this API's response adapters.
 */
class LastmileMoshiFactory(private val module: ServerDateSupport) : Factory<Moshi> {
    override fun get(): Moshi = MoshiProvider(builderAction = {
        MoshiConfigurer.instance(this)
        AgentAdapterRegistrar(this)
    }).createMoshi()
}
