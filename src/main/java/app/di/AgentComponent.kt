/*
 * Makes the session store reachable both through the agent component and through a provider that
 * forwards to that component.
 */
package app.di

import app.network.auth.SessionStore
import app.network.auth.SessionStoreModule
import dagger.android.AndroidInjector
import net.fenvinex.lastmile.riderplus.AgentApplication

interface AgentComponent : AndroidInjector<AgentApplication>, SessionStoreModule {

    interface Factory

    companion object

    class ComponentProvider : SessionStoreModule {
        /**
         * Must be assigned before sessionStore() is first called, or the lateinit read throws.
         */
        lateinit var component: AgentComponent

        override fun sessionStore(): SessionStore {
            return component.sessionStore()
        }
    }
}
