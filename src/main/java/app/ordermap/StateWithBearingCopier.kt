/*
 * Returns a copy of any State with bearingDegree set to the captured bearing.
 */
package app.ordermap

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.map.State

internal class StateWithBearingCopier(
    private val bearing: Double
) : (State) -> State {

    override fun invoke(state: State) = state.copy(
        bearingDegree = bearing
    )
}
