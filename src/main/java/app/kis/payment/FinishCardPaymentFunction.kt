/*
 * Wraps the card-payment finishing step as a no-argument function. It runs KisModuleStateObserver
 * once against the view model's current state.
 */
package app.kis.payment

import com.airbnb.mvrx.withState

import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleViewModel

/**
 * 결제 확정 실행.
 */
internal class FinishCardPaymentFunction(private val viewModel: KisModuleViewModel) :
  () -> Unit {
  override fun invoke() {
    withState(viewModel, KisModuleStateObserver(viewModel))
  }
}
