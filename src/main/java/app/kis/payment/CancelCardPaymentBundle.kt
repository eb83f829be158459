/*
 * Builds the argument Bundle for cancelling an earlier card approval and hands it to the
 * fragment's KIS launcher. Every field comes from the captured cancel request or the host app's
 * package name. Nothing is sent to the server here; the result comes back later through the
 * fragment.
 */
package app.kis.payment

import android.os.Bundle
import app.payment.action.CardPaymentAction
import java.text.SimpleDateFormat
import java.util.Locale
import net.fenvinex.lastmile.riderplus.domain.model.kis.CardPaymentCancelDetailRequest
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleFragment

internal class CancelCardPaymentBundle(
  private val fragment: KisModuleFragment,
  private val request: CardPaymentCancelDetailRequest
) : () -> Unit {
  override fun invoke() {
    val context = fragment.requireContext()
    val appPackage = context.packageName

    val bundle = Bundle()

    bundle.putString("agencyApp", appPackage)
    // The uuid joins four parts with colons as action:package:orderId:amount. A reply carrying
    // this tag can then be tied back to this cancel.
    bundle.putString(
      "uuid",
      listOf(
        CardPaymentAction.NAVIGATE_CARD_PAYMENT_CANCEL_RECEIPT,
        appPackage,
        request.orderId.toString(),
        request.amount.toString()
      ).joinToString(":")
    )

    bundle.putString("approvalNo", request.approvalNo)
    // The approval date is sent as two-digit year, month and day, formatted in the device's
    // default locale.
    bundle.putString(
      "approvalDate",
      SimpleDateFormat("yyMMdd", Locale.getDefault()).format(request.approvalDate)
    )
    bundle.putString("type", "card")
    bundle.putString("mode", "cancel")
    bundle.putString("bizNo", request.bizNo)
    bundle.putString("serialNo", request.serialNo)
    bundle.putString("downPasswordNo", request.downPasswordNo)
    bundle.putInt("amount", request.amount.toInt())
    bundle.putString("localNo", "02")
    bundle.putInt("taxFree", request.taxFree)
    bundle.putInt("fee", request.fee)
    // The installment key is set only when the request has one; otherwise it is left out of the
    // Bundle.
    request.installment?.also { bundle.putInt("installment", it.toInt()) }

    fragment.launchKisPayment(bundle)
  }
}
