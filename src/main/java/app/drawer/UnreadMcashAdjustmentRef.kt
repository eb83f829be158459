package app.drawer

import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.State

/**
 * 읽지 않은 캐시 조정 내역 여부를 뷰 상태에서 참조합니다.
 */
internal object UnreadMcashAdjustmentRef {
    /**
     * Property reference for selecting unreadMcashAdjustment from State in subscriptions.
     */
    val instance = (State::unreadMcashAdjustment)
}
