/*
 * Folds the result of a payment-history request into the selector State, so a screen can show both
 * the latest request status and the last loaded history.
 */
package app.payment.selector

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import net.fenvinex.lastmile.riderplus.domain.model.OrderPaymentHistoryInfo
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.selector.State

object BillingStateReducer : (State, Async<OrderPaymentHistoryInfo>) -> State {
    override fun invoke(
        state: State,
        async: Async<OrderPaymentHistoryInfo>
    ): State {
        val reducedState = if (async is Success) {
            state.copy(orderPaymentHistoryInfo = async())
        } else {
            state
        }
        // The Async is always recorded, but the info is replaced only on Success, so Loading or
        // Fail keeps the previously loaded orderPaymentHistoryInfo.
        return reducedState.copy(paymentHistoryInfoAsync = async)
    }
}
