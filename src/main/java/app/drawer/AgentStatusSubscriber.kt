/*
 * Copies the agent status from each logged-in-user update into the drawer view model's state.
 */
package app.drawer

import kotlinx.coroutines.flow.collect
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerFragment

class AgentStatusSubscriber(val fragment: DrawerFragment) {
    /**
     * Flow.collect suspends until the flow completes or the coroutine is cancelled, so this call
     * blocks its caller's coroutine.
     */
    suspend fun collect() {
        fragment.loggedInUserUpdatedSubscribeUseCase
            .flow()
            .collect { event ->
                val agentStatus = event.curr.agentStatus
                fragment.viewModel.setStateAction { copy(agentStatus = agentStatus) }
            }
    }
}
