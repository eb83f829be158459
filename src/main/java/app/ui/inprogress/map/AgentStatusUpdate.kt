/*
 * Reducer that copies the map screen State and sets agentStatus to the given status, leaving every
 * other field as it was.
 */
package app.ui.inprogress.map

import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

class AgentStatusUpdate(private val status: AgentStatus): Function1<State, State> {
    override fun invoke(state: State): State {
        return state.copy(agentStatus = status)
    }
}
