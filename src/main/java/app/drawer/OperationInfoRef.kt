package app.drawer

import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.State

/**
 * 운영 정보를 뷰 상태에서 참조합니다.
 */
internal object OperationInfoRef {
    /**
     * Property reference for selecting operationInfo from State in subscriptions.
     */
    val instance = (State::operationInfo)
}
