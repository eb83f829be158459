/*
 * Copies State, taking selectedOrderId from holder and replacing readOrderIds wholesale with
 * orderIds, so earlier read marks are not merged in.
 */
package app.ui.inprogress.map

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

class FetchedIdsUpdate(val holder: OrderSelection, val orderIds: Set<Long>) : Function1<State, State> {
    override fun invoke(state: State): State {
        return state.copy(selectedOrderId = holder.selectedOrderId, readOrderIds = orderIds)
    }
}
