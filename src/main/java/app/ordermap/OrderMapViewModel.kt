package app.ordermap

import app.mvrx.fragment.AsyncStateHolder
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.presentation.common.model.TrackingStatus
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.map.State

class OrderMapViewModel(state: State) : AsyncStateHolder<State>(state) {
    fun setAgentStatus(agentStatus: AgentStatus) {
        // Going off duty also forces tracking off; any other status leaves the tracking status
        // unchanged.
        if (agentStatus == AgentStatus.OFF_DUTY) {
            setState { copy(agentStatus = agentStatus, trackingStatus = TrackingStatus.NOT_TRACKING) }
        } else {
            setState { copy(agentStatus = agentStatus) }
        }
    }
}
