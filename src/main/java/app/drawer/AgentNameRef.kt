package app.drawer

import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.State

/**
 * 사용자 닉네임을 뷰 상태에서 참조합니다.
 */
internal object AgentNameRef {
    /**
     * Property reference for selecting agentName from State in subscriptions.
     */
    val instance = (State::agentName)
}
