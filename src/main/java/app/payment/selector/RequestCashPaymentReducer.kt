/*
 * Stores each cash-payment Async in State and leaves every other field unchanged. No payload is
 * copied out, even on Success, so the result is read only through requestCashPaymentAsync.
 */
package app.payment.selector

import app.kis.payment2.CashPaymentUseCase

import com.airbnb.mvrx.Async
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.selector.State

object RequestCashPaymentReducer : (State, Async<CashPaymentUseCase.CashPaymentResult>) -> State {
    override fun invoke(
        state: State,
        async: Async<CashPaymentUseCase.CashPaymentResult>
    ): State {
        return state.copy(requestCashPaymentAsync = async)
    }
}
