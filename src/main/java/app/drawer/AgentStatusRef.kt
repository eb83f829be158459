package app.drawer

import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.State

/**
 * 에이전트 근무 상태를 뷰 상태에서 참조합니다.
 */
internal object AgentStatusRef {
    /**
     * Property reference for selecting agentStatus from State in subscriptions.
     */
    val instance = (State::agentStatus)
}
