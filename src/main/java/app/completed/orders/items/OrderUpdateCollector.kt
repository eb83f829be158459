/*
 * Suspends while it collects order update events. Each event's order goes, together with the view
 * model's current state, to UpdateOrderAction.
 */
package app.completed.orders.items

import com.airbnb.mvrx.withState
import kotlinx.coroutines.flow.collect
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.list.CompletedOrderListFragment

internal suspend fun CompletedOrderListFragment.collectOrderUpdates() {
    orderUpdatedSubscribeUseCase.flow().collect {
        val model = viewModel
        withState(model, UpdateOrderAction(model, it.order))
    }
}
