package app.ui.inprogress.map

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

class OrderIdsUpdate(
    private val orders: OrderListUpdate
): Function1<State, State> {
    // On the first load every received order counts as read
    override fun invoke(state: State): State {
        // Duplicate ids collapse into one read mark; an empty list marks nothing read.
        return state.copy(orders = orders.orders, readOrderIds = orders.orders.map { it.id }.toSet())
    }
}
