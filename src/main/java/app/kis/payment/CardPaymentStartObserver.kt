/*
 * Starts a card payment through the fragment's view model. State is reset, then the request info
 * is stored, then the payment is created, in that order.
 */
package app.kis.payment

import com.airbnb.mvrx.withState

import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleFragment

internal class CardPaymentStartObserver(
  private val fragment: KisModuleFragment,
  private val requestInfo: CardRequestInfo
) : () -> Unit {
  override fun invoke() {
    // Resetting first clears the previous request and response before the new request info is set.
    fragment.viewModel.resetState()
    fragment.viewModel.updateRequestInfo(requestInfo)
    fragment.viewModel.createCardPayment()
  }
}
