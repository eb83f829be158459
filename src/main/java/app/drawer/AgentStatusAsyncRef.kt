package app.drawer

import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.State

/**
 * 에이전트 근무 상태 변경 여부를 뷰 상태에서 참조합니다.
 */
internal object AgentStatusAsyncRef {
    /**
     * Property reference for selecting agentStatusAsync from State in subscriptions.
     */
    val instance = (State::agentStatusAsync)
}
