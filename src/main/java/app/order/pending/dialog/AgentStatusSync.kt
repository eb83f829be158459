/*
 * Collects logged-in user updates and pushes the new agent status into the view model state.
 */
package app.order.pending.dialog

import kotlinx.coroutines.flow.collect
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus

/**
 * collect suspends for as long as the flow emits, so run this in its own coroutine.
 */
suspend fun PendingOrderListFragment.syncAgentStatus() {
    loggedInUserUpdatedSubscribeUseCase.flow()
            .collect {
                // Updates that change other user fields but keep the same status are ignored.
                if (it.prev.agentStatus != it.curr.agentStatus) {
                    viewModel.setStateAction(AgentStatusUpdater(it.curr.agentStatus))
                }
            }
}
