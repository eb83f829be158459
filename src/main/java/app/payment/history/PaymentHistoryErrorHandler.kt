/*
 * Shows a payment-history error through snackbarErrorResolution in the fragment's snackbar holder,
 * offering refreshHistories as the action that retries loading.
 */
package app.payment.history

import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.history.PaymentHistoryFragment

class PaymentHistoryErrorHandler(
    private val fragment: PaymentHistoryFragment
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        with(fragment) {
            snackbarErrorResolution.showError(
                this,
                snackbarHolderLazy.value,
                error,
                { refreshHistories() }
            )
        }
    }
}
