/*
 * State callback that ignores the state it receives and calls postInvalidate on the initializer's
 * fragment.
 */
package app.payment.history

import com.airbnb.mvrx.MvRxState
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.history.PaymentHistoryFragment.ViewModelInitializer

class StateRefreshLambda(
    private val owner: ViewModelInitializer
) : (MvRxState) -> Unit by({
    owner.fragment.postInvalidate()
})
