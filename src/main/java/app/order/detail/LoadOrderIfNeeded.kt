/*
 * A launched coroutine in the view model's scope fetches the order by orderId through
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
 * Fetches the order unless a fetch is already in progress.
 */
internal class LoadOrderIfNeeded(private val model: OrderCommonDetailViewModel) :
    (State) -> Unit {
    override fun invoke(state: State) {
        // Only the passed State is checked, so a repeat call made while an earlier fetch is still
        // Loading starts no second one.
        if (state.getOrderAsync !is Loading) {
            model.viewModelScope.launch {
                model.executeWithArg(model.getOrderUseCase::invoke, model.orderId) {
                        // Only a Success replaces order; otherwise order keeps its old value and
                        // getOrderAsync records the status.
                        copy(
                            order = if (it is Success) it() else order,
                            getOrderAsync = it
                        )
                }
            }
        }
    }
}
