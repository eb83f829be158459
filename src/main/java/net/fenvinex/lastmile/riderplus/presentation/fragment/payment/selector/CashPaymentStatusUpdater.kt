/*
 * Reducer for setState that maps a PaymentSelectorStatus onto requestCardPaymentAsync and copies
 * every other State field unchanged.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.payment.selector

import app.payment.selector.PaymentSelectorStatus
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success

class CashPaymentStatusUpdater(private val status: PaymentSelectorStatus) : Function1<State, State> {
    override fun invoke(it: State): State {
        return it.copy(
            requestCardPaymentAsync = when (status) {
                PaymentSelectorStatus.LOADING -> Loading()
                PaymentSelectorStatus.SUCCESS -> Success(Unit)
                // CANCELED and FAILED both become Fail with a bare Exception, so observers can't
                // tell them apart.
                PaymentSelectorStatus.CANCELED -> Fail(Exception())
                PaymentSelectorStatus.FAILED -> Fail(Exception())
            }
        )
    }
}
