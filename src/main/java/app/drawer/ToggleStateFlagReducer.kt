package app.drawer

import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.State

/**
 * 자동 배차 사용 여부를 뷰 상태에 반영합니다.
 *
 * @property value 자동 배차 사용 여부
 */
internal class ToggleStateFlagReducer(
    private val value: Boolean,
) : (State) -> State {
    /**
     * Changes only autoAssigningEnabled. autoAssigningEnabledAsync is left as it is.
     */
    override fun invoke(state: State) = state.copy(autoAssigningEnabled = value)
}
