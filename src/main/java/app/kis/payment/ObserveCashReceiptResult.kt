/*
 * Starts cash-receipt issuance on the fragment's view model: reset state, store the request info,
 * then create the issuance, in that order.
 */
package app.kis.payment

import com.airbnb.mvrx.withState

import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleFragment

internal class ObserveCashReceiptResult(
  private val fragment: KisModuleFragment,
  private val requestInfo: IssueCashReceiptRequestInfo
) : () -> Unit {
  override fun invoke() {
    fragment.viewModel.resetState()
    fragment.viewModel.updateRequestInfo(requestInfo)
    fragment.viewModel.createIssueCashReceiptPayment()
  }
}
