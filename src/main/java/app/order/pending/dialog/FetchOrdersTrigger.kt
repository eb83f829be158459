/*
 * Starts a fetch of submitted orders in the view model scope, unless one is already loading.
 */
package app.order.pending.dialog

import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.Loading
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.list.PendingOrderListViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.list.State

class FetchOrdersTrigger(
        private val viewModel: PendingOrderListViewModel
) : (State) -> Unit {
    override fun invoke(state: State) {
        // Any state other than Loading starts a new request, including Uninitialized, Success and
        // Fail, so requests never overlap.
        if (state.getOrdersAsync !is Loading) {
            // The job is stored so AgentStatusChangeHandler can cancel the fetch when the agent
            // stops working.
            viewModel.job = viewModel.viewModelScope.launch {
                // OrdersAsyncReducer is passed as the reducer that folds each Async result of the
                // use case into the state.
                viewModel.executeAsync(
                        viewModel.getSubmittedOrdersUseCase::invoke,
                        OrdersAsyncReducer
                )
            }
        }
    }
}
