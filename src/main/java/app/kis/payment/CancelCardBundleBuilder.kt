/*
 * Turns a card-cancel request into the parameter Bundle for the KIS payment module and launches it
 * through the fragment. The fragment's in-progress service is started before any parameters are
 * built. Fields are then copied from the request and mixed with fixed values, and the finished
 * Bundle goes to launchKisPayment.
 */
package app.kis.payment

import android.os.Bundle
import net.fenvinex.lastmile.riderplus.domain.model.kis.CancelCardPaymentRequest
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleFragment
import java.text.SimpleDateFormat
import java.util.Locale

class CancelCardBundleBuilder(
    private val fragment: KisModuleFragment
) : (CancelCardPaymentRequest) -> Unit {

    override fun invoke(request: CancelCardPaymentRequest) {
        fragment.startPaymentInProgressService()
        val context = fragment.requireContext()
        val packageName = context.packageName
        val parameters = Bundle().apply {
            putString("agencyApp", packageName)
            // The uuid joins five parts with colons. For example, orderId 42 and amount 15000 give
            // "CANCEL_CARD_PAYMENT:<package>:<request uuid>:42:15000".
            putString(
                "uuid",
                listOf(
                    "CANCEL_CARD_PAYMENT",
                    packageName,
                    request.uuid,
                    request.orderId.toString(),
                    request.amount.toString()
                ).joinToString(":")
            )
            putString("approvalNo", request.approvalNo)
            // The approval date is sent as a two-digit year, month and day. It uses the device's
            // default locale.
            putString(
                "approvalDate",
                SimpleDateFormat("yyMMdd", Locale.getDefault()).format(request.approvalDate)
            )
            putString("type", "card")
            putString("mode", "cancel")
            putString("bizNo", request.bizNo)
            putString("serialNo", request.serialNo)
            putString("downPasswordNo", request.downPasswordNo)

            val amount = request.amount
            // The Long amount is converted with toInt because the module reads amount as an Int.
            putInt("amount", amount.toInt())
            putString("localNo", "02")
            putInt("taxFree", 0)
            putInt("fee", 0)
        }
        fragment.launchKisPayment(parameters)
    }
}
