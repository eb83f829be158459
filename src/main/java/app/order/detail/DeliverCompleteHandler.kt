/*
 * Handles the deliver-complete action for a loaded order. It checks the current state, logs a
 * click event with the order id, then runs the deliver use case in the view model's scope and
 * folds each result back into state.
 */
package app.order.detail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.OrderCommonDetailViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

class DeliverCompleteHandler(
    private val viewModel: OrderCommonDetailViewModel
) : (State) -> Unit {

    override fun invoke(state: State) {
        // Skip while a deliver request is still in progress
        if (state.order == null || state.deliverAsync is com.airbnb.mvrx.Loading<*>) return

        val event = viewModel.stageStrategy.createEvent("클릭")
        event.label = "배송_완료"
        event.withParams("orderId" to state.order.id)
        event.show()

        viewModel.viewModelScope.launch {
            // On Success the returned value is cast to Order and replaces the current order. On
            // any other async value the existing order is kept. In both cases deliverAsync takes
            // the new value.
            viewModel.executeWithArg(
                function = viewModel.deliverOrderUseCase::invoke,
                arg = state.order.id,
                reducer = { async ->
                    val newOrder = if (async is com.airbnb.mvrx.Success<*>) async() as Order else order
                    copy(
                        deliverAsync = async,
                        order = newOrder
                    )
                }
            )
        }
    }
}
