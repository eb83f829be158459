/*
 * Builds the Bundle that asks the KIS app to issue a cash receipt, then launches it through the
 * fragment. A payment-in-progress service is started before the Bundle is built.
 */
package app.kis.payment

import android.os.Bundle
import app.payment.action.CardPaymentAction
import net.fenvinex.lastmile.riderplus.domain.model.kis.IssuanceCashReceiptRequest
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleFragment
import util.ViewUtils

internal class CashReceiptBundle(
  private val fragment: KisModuleFragment
) : (IssuanceCashReceiptRequest) -> Unit {
  override fun invoke(request: IssuanceCashReceiptRequest) {
    // This runs before anything else, so the service is already running when the external payment
    // screen opens.
    fragment.startPaymentInProgressService()

    val context = fragment.requireContext()
    val appPackage = context.packageName

    val bundle = Bundle()

    bundle.putString("agencyApp", appPackage)
    // The uuid packs seven colon-separated parts. They are action, package, request uuid, orderId,
    // amount, historyId and receipt type.
    bundle.putString(
      "uuid",
      listOf(
        CardPaymentAction.PUBLISH_CASH_RECEIPT,
        appPackage,
        request.uuid,
        request.orderId.toString(),
        request.amount.toString(),
        request.historyId.toString(),
        ViewUtils.cashReceiptTypeToString(request.cashReceiptType)
      ).joinToString(":")
    )
    bundle.putString("type", "cash")
    bundle.putString("mode", "pay")
    bundle.putString("bizNo", request.bizNo)
    bundle.putString("serialNo", request.serialNo)
    bundle.putString("downPasswordNo", request.downPasswordNo)
    bundle.putInt("amount", request.amount.toInt())
    bundle.putString("localNo", "02")
    // Tax-free amount and fee are fixed at zero for cash receipts, unlike the card cancel path,
    // which copies them from the request.
    bundle.putInt("taxFree", 0)
    bundle.putInt("fee", 0)
    // The same receipt-type string is also the last part of the uuid above.
    bundle.putString("cashReceiptType", ViewUtils.cashReceiptTypeToString(request.cashReceiptType))
    bundle.putString("cashReceiptNo", request.cashReceiptNo)

    fragment.launchKisPayment(bundle)
  }
}
