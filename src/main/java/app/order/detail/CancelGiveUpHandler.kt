/*
 * Handles a tap that requests the order's give-up plan. It returns early while that request is
 * loading. Otherwise it logs a click event carrying the order id and launches the give-up plan use
 * case in the view model's scope.
 */
package app.order.detail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.OrderCommonDetailViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

class CancelGiveUpHandler(
    private val viewModel: OrderCommonDetailViewModel
) : (State) -> Unit {

    override fun invoke(state: State) {
        // Skip while a give-up plan request is still in progress
        if (state.getGiveUpOrderPlanAsync is com.airbnb.mvrx.Loading<*>) return

        val event = viewModel.stageStrategy.createEvent("클릭")
        event.label = "배차_취소"
        event.withParams("orderId" to viewModel.orderId)
        event.show()

        viewModel.viewModelScope.launch {
            // The reducer writes each async value it receives into getGiveUpOrderPlanAsync, the
            // field the guard above reads, so taps made during a request are ignored.
            viewModel.executeWithArg(
                function = viewModel.getGiveUpOrderPlanUseCase::invoke,
                arg = viewModel.orderId,
                reducer = { async -> copy(getGiveUpOrderPlanAsync = async) }
            )
        }
    }
}
