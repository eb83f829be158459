/*
 * Copies State with selectedOrderId read from holder at the moment the reducer runs, leaving other
 * fields unchanged.
 */
package app.ui.inprogress.map

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

class FetchedOrdersUpdate(private val holder: OrderSelection) : Function1<State, State> {
    override fun invoke(state: State): State {
        return state.copy(selectedOrderId = holder.selectedOrderId)
    }
}
