package app.completed.orders.items

import com.airbnb.mvrx.Async
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.list.CompletedOrderListViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.list.OrderList
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.list.State
import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import kotlinx.coroutines.launch

/**
 * Starts fetching the completed orders unless the current request state is a [p].
 * On success the fetched orders are stored in the state as an [OrderList] keyed by order id.
 */
class FetchOrdersIfNeeded(private val viewModel: CompletedOrderListViewModel) : (State) -> Unit {

    override fun invoke(state: State) {
        // Every other request state starts a new fetch.
        if (state.getOrdersAsync !is Loading) {
            viewModel.viewModelScope.launch {
                viewModel.executeAsync(viewModel.getCompletedOrdersUseCase::getFinishedOrders) { getOrders: Async<List<Order>> ->
                    val state: State = this
                    state.copy(
                        getOrdersAsync = getOrders,
                        orders = if (getOrders is Success) {
                            // LinkedHashMap keeps fetch order; with ids 5, 7, 5 the keys stay 5, 7
                            // and the second id-5 order is stored.
                            val map: HashMap<Long, Order> = LinkedHashMap()
                            for (order in getOrders()) {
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
