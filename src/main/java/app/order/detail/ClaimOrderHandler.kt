/*
 * Claims the current order from a State snapshot. It ignores the tap while a claim is already
 * loading, logs a click event with the order id, and then runs the claim use case in the view
 * model scope. The reducer stores each async result in claimAsync and replaces the order only on
 * success.
 */
package app.order.detail

import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.OrderCommonDetailViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

class ClaimOrderHandler(
    private val viewModel: OrderCommonDetailViewModel
) : (State) -> Unit {
    override fun invoke(s: State) {
        // Ignores taps while an earlier claim is still loading.
        if (s.claimAsync is Loading) return

        val orderId = viewModel.orderId
        val event = viewModel.stageStrategy.createEvent("클릭")
        event.label = "오더_잡기"
        event.withParams("orderId" to orderId)
        event.show()

        viewModel.viewModelScope.launch {
            viewModel.executeWithArg(
                viewModel.claimOrderUseCase::invoke,
                orderId
            ) { result ->
                val order = if (result is Success) result.invoke() else this.order
                // On Loading or Fail the order already in the state is kept.
                copy(order = order, claimAsync = result)
            }
        }
    }
}
