/*
 * Applies the agent status that the parent updater requested, through the view model's
 * executeAsync. A request to go off duty is refused while active orders exist. Otherwise the use
 * case updates the status and the reducer records the result.
 */
package app.drawer

import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerViewModel
import com.airbnb.mvrx.Success
class AgentStatusChangeJob(val parent: DrawerViewModel.AgentStatusUpdater) {

    suspend fun run() {
        val viewModel = parent.viewModel
        viewModel.executeAsync(
            {
                // Going off duty is refused while orders are still active
                if (parent.status == AgentStatus.OFF_DUTY) {
                    val activeOrders = viewModel.getActiveOrdersUseCase.getActiveOrders()
                    if (activeOrders.isNotEmpty()) {
                        // The error trigger fires before the throw. The throw means
                        // updateAgentStatus is never reached for this request.
                        viewModel.operationInfoErrorRef.trigger()
                        throw OrderInProgressException()
                    }
                }
                viewModel.agentStatusUseCase.updateAgentStatus(parent.status)
            },
            {
                // agentStatus changes only on Success, so loading or failed results keep the
                // previous status. agentStatusAsync records every result.
                val nextState = when (it) {
                    is Success -> copy(agentStatus = parent.status)
                    else -> this
                }
                nextState.copy(agentStatusAsync = it)
            }
        )
    }
}
