/*
 * Reducer that rebuilds the order list from scratch and clears any recorded error.
 */
package app.sysavio

import net.fenvinex.lastmile.riderplus.domain.model.Order

class SetOrders(private val orders: List<Order>) : Function1<State, State> {
    override fun invoke(p1: State): State {
        // Keyed by order id in input order; a duplicate id keeps the first one's position with the
        // last one's value.
        val orderMap = linkedMapOf<Long, Order>()
        orders.forEach { orderMap[it.id] = it }

        return p1.copy(
            orders = OrderList(orderMap),
            recentError = null
        )
    }
}
