/*
 * Selects the drawer status button that matches the given AgentStatus and deselects the other two,
 * looking each button up in the fragment's view on every call.
 */
package app.drawer

import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerFragment
import net.fenvinex.lastmile.riderplus.widget.ClickInterceptButton

/**
 * 에이전트 근무 상태 버튼의 선택 상태를 갱신합니다.
 *
 * @param agentStatus 에이전트 근무 상태
 */
internal class AgentStatusButtonUpdater(
    private val fragment: DrawerFragment,
) : (AgentStatus) -> Unit {

    /**
     * 현재 근무 상태에 해당하는 버튼만 선택 상태로 표시합니다.
     */
    override fun invoke(agentStatus: AgentStatus) {
        // requireView throws when the fragment has no view, so this must run only while the view
        // exists; a status other than these three leaves every button unselected.
        fragment.requireView().findViewById<ClickInterceptButton>(R.id.onDutyButton)!!
            .run {
                isSelected = agentStatus == AgentStatus.ON_DUTY
            }
        fragment.requireView().findViewById<ClickInterceptButton>(R.id.onRestingButton)!!
            .run {
                isSelected = agentStatus == AgentStatus.ON_RESTING
            }
        fragment.requireView().findViewById<ClickInterceptButton>(R.id.offDutyButton)!!
            .run {
                isSelected = agentStatus == AgentStatus.OFF_DUTY
            }
    }
}
