package app.order.detail

import com.airbnb.mvrx.Success

internal suspend fun AdjustOrderCoroutine(handler: GiveUpFailureHandler) {
    handler.viewModel.executeWithTwoArgs(
        handler.viewModel.giveUpOrderUseCase::invoke,
        handler.viewModel.orderId,
        handler.distance
    ) {
        // Keeps the current order unless the call succeeds; giveUpAsync tracks its progress (and
        // keeps a second tap from sending another give-up while it is Loading).
        copy(
            order = if (it is Success) it() else order,
            giveUpAsync = it
        )
    }
}
