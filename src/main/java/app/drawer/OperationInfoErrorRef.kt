package app.drawer

import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.State

/**
 * 운영 정보 갱신 오류를 뷰 상태에서 참조합니다.
 */
internal object OperationInfoErrorRef {
    /**
     * The error is cleared only by a later Success, not by Loading.
     */
    val instance = (State::operationInfoError)
}
