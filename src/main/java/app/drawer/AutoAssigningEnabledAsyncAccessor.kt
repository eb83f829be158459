package app.drawer

import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.State

/**
 * 자동 배차 설정 변경 여부를 뷰 상태에서 참조합니다.
 */
internal object AutoAssigningEnabledAsyncAccessor {

    /**
     * Points to the same property as AutoAssigningEnabledRef.instance does.
     */
    val instance = (State::autoAssigningEnabledAsync)
}
