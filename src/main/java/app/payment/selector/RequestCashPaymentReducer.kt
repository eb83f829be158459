package app.payment.selector

import com.airbnb.mvrx.Async
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.selector.State

object RequestCashPaymentReducer : (State, Async<Unit>) -> State {
    override fun invoke(
        state: State,
        async: Async<Unit>
    ): State {
        // Records every Async state; history info and other fields stay unchanged.
        return state.copy(requestCashPaymentAsync = async)
    }
}
