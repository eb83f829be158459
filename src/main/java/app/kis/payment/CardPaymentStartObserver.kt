package app.kis.payment

import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleFragment

internal class CardPaymentStartObserver(
  private val fragment: KisModuleFragment,
  private val requestInfo: CancelCardRequestInfo
) : () -> Unit {
  override fun invoke() {
    // Order matters: reset state, store the new request info, then start observing events with
    // CreateCardPaymentTrigger.
    fragment.viewModel.resetState()
    fragment.viewModel.updateRequestInfo(requestInfo)
    fragment.viewModel.events.observe(CreateCardPaymentTrigger(fragment.viewModel))
  }
}
