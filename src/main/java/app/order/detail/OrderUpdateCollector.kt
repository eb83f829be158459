package app.order.detail

import kotlinx.coroutines.flow.collect

/**
 * Suspends for as long as the update flow keeps emitting, so cancelling the calling coroutine ends
 * collection.
 */
internal suspend fun OrderUpdateCollector(owner: OrderCommonDetailFragment) {
    owner.orderUpdatedSubscribeUseCase.flow()
        .collect {
            // Only updates of the order shown by this fragment are forwarded.
            if (it.order.id == owner.orderId) {
                owner.viewModel.orderUpdateEvent.post(
                    ShowOrderUpdate(
                        owner.viewModel,
                        it.order
                    )
                )
            }
        }
}
