/*
 * Suspends while it collects the order-updated flow, and for each update whose order id matches
 * the fragment's, it runs OrderChangedAction on the view model's current state.
 */
package app.order.detail

import com.airbnb.mvrx.withState

import kotlinx.coroutines.flow.collect

internal suspend fun OrderUpdateCollector(owner: OrderCommonDetailFragment) {
    owner.orderUpdatedSubscribeUseCase.flow()
        .collect {
            // Only updates of the order shown by this fragment are forwarded.
            if (it.order.id == owner.orderId) {
                withState(
                    owner.viewModel,
                    OrderChangedAction(
                        owner.viewModel,
                        it.order
                    )
                )
            }
        }
}
