/*
 * Confirms the first pending update of the loaded order from a State snapshot. It returns early
 * when no order is loaded, when a confirmation is already loading, or when there is no update.
 * Otherwise it logs a click event with both ids and runs the confirm use case. On success the
 * reducer empties the update list.
 */
package app.order.detail

import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.OrderCommonDetailViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

class ConfirmUpdatesHandler(
    private val viewModel: OrderCommonDetailViewModel
) : (State) -> Unit {
    override fun invoke(s: State) {
        if (s.order == null || s.confirmUpdatesAsync is Loading) return

        // Only the first update's id is sent, so a null or empty orderUpdates list ends the call
        // here.
        val updateId = s.orderUpdates?.firstOrNull()?.id ?: return

        val orderId = viewModel.orderId

        val event = viewModel.stageStrategy.createEvent("클릭")
        event.label = "오더_업데이트_정보_확인"
        event.withParams("orderId" to orderId, "updateId" to updateId)
        event.show()

        viewModel.viewModelScope.launch {
            viewModel.executeWithTwoArgs(
                viewModel.confirmUpdatesUseCase::invoke,
                orderId,
                updateId
            ) { result ->
                val order = if (result is Success) {
                    // Starts from the order in the state captured at tap time, not the current
                    // state, and clears lastConfirmRequiredUpdateTime.
                    s.order.copy(lastConfirmRequiredUpdateTime = null)
                } else {
                    // On Loading or Fail both the order and orderUpdates stay as they are in the
                    // current state.
                    this.order
                }
                copy(
                    order = order,
                    orderUpdates = if (result is Success) emptyList() else this.orderUpdates,
                    confirmUpdatesAsync = result
                )
            }
        }
    }
}
