package app.order.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

object UpdateOrderAsyncLambda : (State, Async<*>) -> State {

    override fun invoke(state: State, async: Async<*>): State {
        var tempState = state
        // The order is replaced only on Success. On Loading or Fail the previous order stays, and
        // adjustAsync is still updated.
        if (async is Success) tempState = tempState.copy(order = async() as Order)
        @Suppress("UNCHECKED_CAST")
        return tempState.copy(adjustAsync = async as Async<Order>)
    }
}
