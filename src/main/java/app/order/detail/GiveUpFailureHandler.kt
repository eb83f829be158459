/*
 * Given the current State, launches an AdjustOrderCoroutine carrying this handler, with its view
 * model and distance, unless a give-up request is already loading.
 */
package app.order.detail

import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.Loading
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.OrderCommonDetailViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State
import kotlinx.coroutines.launch

class GiveUpFailureHandler(
    val viewModel: OrderCommonDetailViewModel,
    val distance: Double
) : Function1<State, Unit> {

    override fun invoke(it: State) {
        // Only start a new request when none is already in progress
        if (it.giveUpAsync !is Loading) {
            // Launching in viewModelScope ties the coroutine to the view model, so it is cancelled
            // when the view model is cleared.
            viewModel.viewModelScope.launch {
                AdjustOrderCoroutine(this@GiveUpFailureHandler)
            }
        }
    }
}
