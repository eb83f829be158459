/*
 * Shows or hides the fragment's loading indicator from the two Async values for card payment
 * cancellation and cash receipt issuing.
 */
package app.payment.history

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.history.PaymentHistoryFragment
import util.ViewUtils

/**
 * View 의 로딩을 처리하는 핸들러
 */
class PaymentHistoryAsyncHandler(
    private val fragment: PaymentHistoryFragment
) : (Async<*>, Async<*>) -> Unit {
    override fun invoke(
        cancelCardPaymentAsync: Async<*>,
        issueCashReceiptAsync: Async<*>
    ) {
        // Loading shows while either request is Loading. Once both are in any other state, such as
        // Success or Fail, it is hidden.
        val isLoading = cancelCardPaymentAsync is Loading<*> || issueCashReceiptAsync is Loading<*>
        ViewUtils.setLoading(fragment, isLoading)
    }
}
