/*
 * Starts a cash payment for a fixed order and amount when given the current State. It runs the use
 * case through the view model's two-argument executor, and RequestCashPaymentReducer stores each
 * resulting Async.
 */
package app.payment.selector

import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.Loading
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.selector.PaymentSelectorViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.selector.State

class CashPaymentStateHandler(
    private val viewModel: PaymentSelectorViewModel,
    private val orderId: Long,
    private val billingAmount: Long
) : (State) -> Unit {
    override fun invoke(
        state: State
    ) {
        // Nothing is launched while a request is already Loading, so calling this again during an
        // in-flight payment does not send a duplicate payment for the same order.
        if (state.requestCashPaymentAsync !is Loading) {
            // Launching in viewModelScope ties the request to the view model's lifetime, so it is
            // cancelled when the view model is cleared.
            viewModel.viewModelScope.launch {
                viewModel.executeWithTwoArgs(
                    PaymentRequestFunction(viewModel.requestCashPaymentUseCase)::invoke,
                    orderId,
                    billingAmount,
                    RequestCashPaymentReducer
                )
            }
        }
    }
}
