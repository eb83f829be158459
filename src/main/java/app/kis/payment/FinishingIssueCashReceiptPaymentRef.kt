package app.kis.payment

import com.airbnb.mvrx.withState

import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleViewModel

/**
 * [kis] 현금 영수증 발행 결제 거래 종료 요청 시작.
 */
class FinishingIssueCashReceiptPaymentRef(
    private val receiver: KisModuleViewModel
) : Function0<Unit> {

  override fun invoke() {
    // Handles the issuance result against the store's current state, using this view model.
    withState(receiver, IssueCashReceiptOnState(receiver))
  }
}
