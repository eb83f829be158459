package app.drawer

import com.airbnb.mvrx.Success

class CheckMcashAdjustmentAction(private val handler: CheckMcashAdjustmentStateHandler) {
    suspend fun execute() {
        val viewModel = handler.viewModel
        viewModel.executeAsync(
            action = viewModel.mcashSchedulerCheckUseCase::invoke
        ) { state, asyncResult ->
            val newState = when (asyncResult) {
                is Success -> state.copy(checkMcashAdjustment = asyncResult())
                else -> state
            }
            // checkMcashAdjustment is replaced only on Success, but checkMcashAdjustmentAsync
            // records every result, so after a failure the old value stays.
            newState.copy(checkMcashAdjustmentAsync = asyncResult)
        }
    }
}
