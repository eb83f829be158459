/*
 * Reducer that returns a copy of the list State with only agentStatus replaced by the given
 * status.
 */
package app.order.pending.dialog

import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.list.State

class AgentStatusUpdater(
    val status: AgentStatus
) : (State) -> State {

    override fun invoke(state: State) = state.copy(agentStatus = status)

}
