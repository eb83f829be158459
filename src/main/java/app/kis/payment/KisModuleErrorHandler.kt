/*
 * Forwards payment-module errors to kisModuleResolution, giving it createCardPayment as the retry
 * action and a cancel action that resets the view model before notifying the listener.
 */
package app.kis.payment

import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleFragment

class KisModuleErrorHandler(
    private val fragment: KisModuleFragment
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        with(fragment) {
            kisModuleResolution.handleError(
                error,
                viewModel::createCardPayment,
                {
                    viewModel.resetState()
                    cardPaymentListener?.onOrderCancel()
                }
            )
        }
    }
}
