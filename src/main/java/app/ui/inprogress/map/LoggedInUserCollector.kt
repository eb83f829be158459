/*
 * Collects logged-in user updates, each of which carries a previous and a current value. State
 * actions go out only for fields that changed. A changed agent status sends AgentStatusUpdate, and
 * a changed autoAssigningEnabled flag sends LoadingUpdate with the new flag.
 */
package app.ui.inprogress.map

import kotlinx.coroutines.flow.collect
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment

class LoggedInUserCollector(private val fragment: InprogressOrderMapFragment) {

    suspend fun collect() {
        fragment.loggedInUserUpdatedSubscribeUseCase.flow()
            .collect {
                if (it.curr.agentStatus != it.prev.agentStatus) {
                    fragment.viewModel.setStateAction(AgentStatusUpdate(it.curr.agentStatus))
                }
                // This check is independent of the status check, so one emission can send both
                // actions, status first.
                if (it.curr.autoAssigningEnabled != it.prev.autoAssigningEnabled) {
                    fragment.viewModel.setStateAction(LoadingUpdate(it.curr.autoAssigningEnabled))
                }
            }
    }
}
