/*
 * Collects order-update events. For each event whose order id matches the fragment's orderId, it
 * reads the view model's state with an OrderChangeHandler, which may replace the stored order.
 */
package app.ui.completed.detail

import com.airbnb.mvrx.withState
import kotlinx.coroutines.flow.collect
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.detail.CompletedOrderDetailFragment

internal class OrderUpdateCollector(private val fragment: CompletedOrderDetailFragment) {

    suspend fun collect() {
        fragment.orderUpdatedSubscribeUseCase.flow().collect {
            if (it.order.id == fragment.orderId) {
                val viewModel = fragment.viewModel
                val order = it.order
                val handler = OrderChangeHandler(viewModel, order)
                withState(viewModel, handler)
            }
        }
    }
}
