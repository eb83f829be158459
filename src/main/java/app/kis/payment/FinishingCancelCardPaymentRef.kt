/*
 * Starts finishing a card payment cancellation by running CancelCardPaymentHandler on the view
 * model's current state through withState.
 */
package app.kis.payment

import com.airbnb.mvrx.withState

import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleViewModel

/**
 * [kis] 결제 취소 거래 종료 요청 시작.
 */
class FinishingCancelCardPaymentRef(
    private val receiver: KisModuleViewModel
) : Function0<Unit> {

  override fun invoke() {
    withState(receiver, CancelCardPaymentHandler(receiver))
  }
}
