package app.order.detail

import com.airbnb.mvrx.Success

internal suspend fun AdjustOrderCoroutine(handler: GiveUpFailureHandler) {
    handler.viewModel.execute(
        handler.viewModel.giveUpOrderUseCase::invoke,
        handler.viewModel.orderId,
        handler.distance
    ) {
        // Keeps the current order unless the call succeeds; adjustAsync tracks its progress.
        copy(
            order = if (it is Success) it() else order,
            adjustAsync = it
        )
    }
}
