/*
 * Starts a pick-up for the order held in State. When an order is loaded and no pick-up request is
 * running, it logs a click event with the order id and minutes until delivery. It then runs the
 * pick-up use case in the view model's scope and folds each result back into State.
 */
package app.order.detail

import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.OrderCommonDetailViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

internal class MinutesTrackingLambda (private val model: OrderCommonDetailViewModel, private val minutesTilDelivery: Int) : (State) -> Unit {
    override fun invoke(state: State) {
        state.order?.let { order ->
            // Skip while a pick-up request is still running
            if (state.pickUpAsync !is Loading) {
                model.stageStrategy.createEvent("클릭")
                        .apply { label = "픽업_완료" }
                        .withParams("orderId" to model.orderId, "minutesTilDelivery" to minutesTilDelivery)
                        .show()
                model.viewModelScope.launch {
                    model.executeWithTwoArgs(model.pickUpOrderUseCase::invoke, order.id, minutesTilDelivery) {
                        (if (it is Success) {
                            copy(order = it())
                        } else {
                            this
                        }).copy(pickUpAsync = it)
                    }
                }
            }
        }
    }
}
