/*
 * Collects confirmed order updates until the flow ends or is cancelled. For each update whose
 * order id matches this screen's order, it reads the current state and applies a
 * LastConfirmUpdateAction built from the update's creation time and id.
 */
package app.order.detail

import kotlinx.coroutines.flow.collect

import com.airbnb.mvrx.withState

class OrderConfirmedSubscriber(private val viewModel: OrderCommonDetailFragment) {

    suspend operator fun invoke() {
        viewModel.orderUpdatesConfirmedSubscribeUseCase.channel.flow().collect { update ->
            if (update.orderId == viewModel.orderId) {
                val model = viewModel.viewModel
                withState(
                    model,
                    LastConfirmUpdateAction(
                        model,
                        update.confirmedUpdateCreatedAt,
                        update.confirmedUpdateId
                    )
                )
            }
        }
    }
}
