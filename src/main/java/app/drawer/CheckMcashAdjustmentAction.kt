/*
 * Runs the mcash scheduler check through the view model's executeAsync and folds each async result
 * into the drawer state.
 */
package app.drawer

import com.airbnb.mvrx.Success

class CheckMcashAdjustmentAction(private val handler: CheckMcashAdjustmentStateHandler) {
    suspend fun execute() {
        val viewModel = handler.viewModel
        viewModel.executeAsync(
            function = viewModel.mcashSchedulerCheckUseCase::checkMcashSchedulers
        ) { asyncResult ->
            val newState = when (asyncResult) {
                is Success -> copy(unreadMcashAdjustment = asyncResult())
                else -> this
            }
            // Only a Success updates unreadMcashAdjustment, but every result is recorded here. The
            // state handler reads this field to skip launching while Loading.
            newState.copy(checkMcashAdjustmentAsync = asyncResult)
        }
    }
}
