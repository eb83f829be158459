package app.drawer

import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.State

/**
 * 운영 정보 요청 상태를 뷰 상태에서 참조합니다.
 */
internal object OperationInfoAsyncRef {
    /**
     * Property reference for selecting operationInfoAsync from State in subscriptions.
     */
    val instance = (State::operationInfoAsync)
}
