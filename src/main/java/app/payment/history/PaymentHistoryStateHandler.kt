/*
 * Loads the payment history for the view model's orderId when handed a State, unless a load is
 * already in progress.
 */
package app.payment.history

import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import kotlinx.coroutines.launch
import app.payment.selector.BillingRequestFunction
import net.fenvinex.lastmile.riderplus.domain.model.OrderPaymentHistoryInfo
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.history.PaymentHistoryViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.history.State

/**
 * ViewModel 에서 State 처리를 담당하는 핸들러
 */
class PaymentHistoryStateHandler(
    private val viewModel: PaymentHistoryViewModel
) : (State) -> Unit {
    override fun invoke(state: State) {
        // Skipping while Loading keeps repeated state updates from starting duplicate requests.
        if (state.paymentHistoriesAsync is Loading<*>) return
        viewModel.viewModelScope.launch {
            // The use case is wrapped in BillingRequestFunction, and its invoke is passed as the
            // function that receives orderId.
            viewModel.executeWithArg(
                function = BillingRequestFunction(viewModel.paymentHistoriesUseCase)::invoke,
                arg = viewModel.orderId,
                reducer = { async: Async<OrderPaymentHistoryInfo> ->
                    val newState = if (async is Success) {
                        copy(orderPaymentHistoryInfo = async())
                    } else {
                        this
                    }
                    newState.copy(paymentHistoriesAsync = async)
                }
            )
        }
    }
}
