/*
 * A launched coroutine in the view model's scope fetches the order's updates by orderId through
 * executeWithArg, and its reducer folds each result into State.
 */
package app.order.detail

import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.OrderCommonDetailViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

/**
 * Fetches the order updates unless a fetch is already in progress.
 */
internal class LoadUpdatesIfNeeded(private val model: OrderCommonDetailViewModel) :
    (State) -> Unit {
    override fun invoke(state: State) {
        // Only the passed State is checked, so a repeat call made while an earlier fetch is still
        // Loading starts no second one.
        if (state.getUpdatesAsync !is Loading) {
            model.viewModelScope.launch {
                model.executeWithArg(
                    model.getUpdatesUseCase::invoke,
                    model.orderId
                ) {
                    // Only a Success replaces orderUpdates, so a failed refresh keeps the earlier
                    // list, while getUpdatesAsync records the status.
                    copy(
                        orderUpdates = if (it is Success) it() else orderUpdates,
                        getUpdatesAsync = it
                    )
                }
            }
        }
    }
}
