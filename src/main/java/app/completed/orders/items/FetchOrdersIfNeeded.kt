package app.completed.orders.items

import com.airbnb.mvrx.Async
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.list.CompletedOrderListViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.list.OrderList
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.list.State
import o1.a.a.b.a
import q1.a.a.p
import q1.a.a.q0
import q1.e.a.d.h0.h

/**
 * Starts fetching the completed orders unless the current request state is a [p].
 * On success the fetched orders are stored in the state as an [OrderList] keyed by order id.
 */
class FetchOrdersIfNeeded(private val viewModel: CompletedOrderListViewModel) : (State) -> Unit {

    override fun invoke(state: State) {
        // Every other request state starts a new fetch.
        if (state.getOrdersAsync !is p) {
            h.j2(a.Z(viewModel)) {
                viewModel.executeAsync(viewModel.getCompletedOrdersUseCase::invoke) { state: State, getOrders: Async<List<Order>> ->
                    state.copy(
                        getOrdersAsync = getOrders,
                        orders = if (getOrders is q0) {
                            // LinkedHashMap keeps fetch order; with ids 5, 7, 5 the keys stay 5, 7
                            // and the second id-5 order is stored.
                            val map: HashMap<Long, Order> = LinkedHashMap()
                            for (order in getOrders.b) {
                                map[order.id] = order
                            }
                            OrderList(map)
                        } else state.orders
                    )
                }
            }
        }
    }
}
