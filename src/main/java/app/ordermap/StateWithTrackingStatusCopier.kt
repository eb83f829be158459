/*
 * Function from State to State that copies the input with trackingStatus replaced by the status
 * captured at construction.
 */
package app.ordermap

import net.fenvinex.lastmile.riderplus.presentation.common.model.TrackingStatus
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.map.State

internal class StateWithTrackingStatusCopier(
    private val trackingStatus: TrackingStatus
) : (State) -> State {

    override fun invoke(state: State) = state.copy(
        trackingStatus = trackingStatus
    )
}
