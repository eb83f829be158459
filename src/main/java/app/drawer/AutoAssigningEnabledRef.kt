package app.drawer

import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.State

/**
 * 자동 배차 설정 요청 상태를 뷰 상태에서 참조합니다.
 */
internal object AutoAssigningEnabledRef {
    /**
     * Points to the same property as AutoAssigningEnabledAsyncAccessor.instance does.
     */
    val instance = (State::autoAssigningEnabledAsync)
}
