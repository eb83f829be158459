/*
 * Holds the order map screen's State and changes it only through setState, where each setter
 * copies one or two fields into a new State.
 */
package app.ordermap

import app.mvrx.fragment.AsyncStateHolder
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation
import net.fenvinex.lastmile.riderplus.presentation.common.model.TrackingStatus
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.map.State

class OrderMapViewModel(state: State) : AsyncStateHolder<State>(state) {
    fun setAgentStatus(agentStatus: AgentStatus) {
        // Going off duty also forces tracking to NOT_TRACKING, so an off-duty update always stops
        // tracking; other statuses leave tracking unchanged.
        if (agentStatus == AgentStatus.OFF_DUTY) {
            setState { copy(agentStatus = agentStatus, trackingStatus = TrackingStatus.NOT_TRACKING) }
        } else {
            setState { copy(agentStatus = agentStatus) }
        }
    }

    // A null location clears the stored one.
    fun setLocation(location: DetectedLocation?) = setState { copy(location = location) }

    /**
     * This setter and the ones below hand setState a copier object built from the argument instead
     * of an inline copy lambda.
     */
    fun setMapInitialized(mapInitialized: Boolean) = setState(StateWithMapInitializedCopier(mapInitialized))

    fun setBearingDegree(bearing: Double) = setState(StateWithBearingCopier(bearing))

    fun setOrders(orders: List<MapOrder>) = setState(StateWithOrdersCopier(orders))

    fun setTrackingStatus(trackingStatus: TrackingStatus) = setState(StateWithTrackingStatusCopier(trackingStatus))
}
