/*
 * Copies State with orders taken from the OrderListUpdate and readOrderIds replaced by the
 * precomputed set.
 */
package app.ui.inprogress.map

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

class ReadOrderIdsUpdate(
    private val orders: OrderListUpdate,
    private val set: Set<Long>
) : Function1<State, State> {
    override fun invoke(state: State): State {
        return state.copy(orders = orders.orders, readOrderIds = set)
    }
}
