package app.order.detail

class OrderConfirmedSubscriber(private val viewModel: OrderCommonDetailFragment) {

    suspend operator fun invoke() {
        // Updates for other orders are dropped; matching ones enqueue their creation time and id.
        viewModel.orderUpdatesConfirmedSubscribeUseCase.channel.updates().collect { update ->
            if (update.orderId == viewModel.getOrderId()) {
                val model = viewModel.viewModel
                model.stateStore.enqueue(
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
