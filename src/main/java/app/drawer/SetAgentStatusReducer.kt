package app.drawer

import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.State

/**
 * 요청한 에이전트 근무 상태를 반영합니다.
 *
 * @property status 반영할 에이전트 근무 상태
 */
internal class SetAgentStatusReducer(
    private val status: AgentStatus,
) : (State) -> State {

    /**
     * Changes only agentStatus. agentStatusAsync is left as it is.
     */
    override fun invoke(state: State) = state.copy(agentStatus = status)
}
