/*
 * Produces a State copy with mapInitialized set to the captured flag; the other fields carry over.
 */
package app.ordermap

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.map.State

internal class StateWithMapInitializedCopier(
    private val mapInitialized: Boolean
) : (State) -> State {

    override fun invoke(state: State) = state.copy(
        mapInitialized = mapInitialized
    )
}
