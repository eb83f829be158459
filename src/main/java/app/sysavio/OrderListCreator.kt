package app.sysavio

import net.fenvinex.lastmile.riderplus.domain.model.Order

/**
 * Works as a state reducer that replaces only the orders, leaving every other state field as
 * copied.
 */
class OrderListCreator(private val orders: HashMap<Long, Order>) : (OrderState) -> OrderState {
    override fun invoke(state: OrderState) = state.copy(orders = OrderList(orders))
}
