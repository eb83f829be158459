/*
 * Sends card-cancel failures to kisModuleResolution. Retry calls createCancelCardPayment again.
 * Confirm resets view model state, then notifies the cancel listener if one is set.
 */
package app.kis.payment

import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleFragment

class ErrorHandler(
    private val fragment: KisModuleFragment
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.kisModuleResolution.handleError(
            error,
            onRetry = fragment.viewModel::createCancelCardPayment,
            onConfirm = {
                fragment.viewModel.resetState()
                fragment.cancelCardPaymentListener?.onCancelCardPaymentCanceled()
            }
        )
    }
}
