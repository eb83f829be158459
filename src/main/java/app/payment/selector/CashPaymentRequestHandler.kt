/*
 * Handles each state of a cash-payment request. The loading indicator follows Loading, a Success
 * refetches payment histories and shows a success snackbar, and a Fail goes to the fragment's
 * dialog error resolution.
 */
package app.payment.selector

import util.ViewUtils

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import net.fenvinex.lastmile.riderplus.R

class CashPaymentRequestHandler(private val fragment: PaymentFragment) :
    (Async<*>) -> Unit {
    override fun invoke(async: Async<*>) {
        ViewUtils.setLoading(fragment, async is Loading)
        // Uninitialized and Loading reach else, so for them only the loading flag changes.
        when (async) {
            is Success -> {
                fragment.viewModel.fetchPaymentHistoriesIfNeeded()
                fragment.showSnackbar(R.string.payment_selector_dialog_snackbar_billing_success)

            }
            is Fail -> fragment.dialogErrorResolution.showError(
                fragment,
                async.error
            )
            else -> Unit
        }
    }
}
