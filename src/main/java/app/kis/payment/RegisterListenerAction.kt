/*
 * Starts a fresh card cancellation. State is reset before the new request info is stored, and the
 * payment is created only after both steps.
 */
package app.kis.payment

import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleFragment

class RegisterListenerAction(
    private val fragment: KisModuleFragment,
    private val listener: CancelCardRequestInfo
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.resetState()
        fragment.viewModel.updateRequestInfo(listener)
        fragment.viewModel.createCancelCardPayment()
    }
}
