/*
 * Drives the list from the agent status: resting or off duty stops the timer, cancels any running
 * fetch and clears the orders, while any other status starts the timer.
 */
package app.order.pending.dialog

import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus

class AgentStatusChangeHandler(
        private val fragment: PendingOrderListFragment
) : (AgentStatus) -> Unit {
    override fun invoke(agentStatus: AgentStatus) {
        when (agentStatus) {
            AgentStatus.ON_RESTING, AgentStatus.OFF_DUTY -> {
                fragment.viewModel.timer.stop()
                // job is nullable, so nothing is cancelled when no fetch has been launched yet.
                fragment.viewModel.job?.cancel()
                fragment.viewModel.setStateAction(ClearOrdersReducer)
            }
            else -> fragment.viewModel.timer.start()
        }
    }
}
