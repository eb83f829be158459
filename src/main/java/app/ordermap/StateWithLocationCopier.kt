/*
 * Maps a State to a copy whose location is the captured DetectedLocation, leaving the input State
 * and its other fields unchanged.
 */
package app.ordermap

import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.map.State

internal class StateWithLocationCopier(
    private val location: DetectedLocation
) : (State) -> State {

    override fun invoke(state: State) = state.copy(
        location = location
    )
}
