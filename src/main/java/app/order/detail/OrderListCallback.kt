package app.order.detail

import net.fenvinex.lastmile.riderplus.domain.model.Order

class OrderListCallback(private val viewModel: OrderCommonDetailFragment) :
    Function1<List<Order>?, Unit> {

    override fun invoke(orders: List<Order>?) {
        with(OrderCommonDetailFragment.getController(viewModel)) {
            // A null list becomes an empty list, so the controller never receives null.
            setOrders(orders ?: emptyList())
        }
    }
}
