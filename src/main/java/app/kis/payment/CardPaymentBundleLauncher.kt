/*
 * Starts a card payment for a CardPaymentRequest. It first starts the fragment's in-progress
 * service, then builds a colon-joined uuid and a Bundle of card-pay parameters, and hands the
 * Bundle to the fragment's launchKisPayment.
 */
package app.kis.payment

import android.os.Bundle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.fenvinex.lastmile.riderplus.domain.model.kis.CardPaymentRequest
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleFragment

class CardPaymentBundleLauncher(
    private val fragment: KisModuleFragment
) : Function1<CardPaymentRequest, Unit> {

    override fun invoke(cardPaymentRequest: CardPaymentRequest) {
        fragment.startPaymentInProgressService()
        val agencyApp = fragment.requireContext().packageName
        with(cardPaymentRequest) {
            // Joins six fields with colons; for example, package app.x, uuid ab12, order 42 and
            // amount 15000 give MAKE_CARD_PAYMENT:app.x:ab12:42:15000:false.
            val uuid = listOf(
                "MAKE_CARD_PAYMENT",
                agencyApp,
                cardPaymentRequest.uuid,
                cardPaymentRequest.orderId.toString(),
                amount.toString(),
                false.toString()
            ).joinToString(":")

            fragment.launchKisPayment(
                Bundle().apply {
                    putString("agencyApp", agencyApp)
                    putString("uuid", uuid)
                    putString("type", "card")
                    putString("mode", "pay")
                    putString("bizNo", bizNo)
                    putString("serialNo", serialNo)
                    putString("downPasswordNo", downPasswordNo)
                    // The Long amount is narrowed with toInt, so only values within Int range
                    // arrive unchanged.
                    putInt("amount", amount.toInt())
                    putString("localNo", "02")
                    putInt("taxFree", 0)
                    putInt("fee", 0)
                    putString(
                        "tranDate",
                        SimpleDateFormat("yyMMdd", Locale.getDefault()).format(Date())
                    )
                    putBoolean("duplicateTrans", true)
                }
            )
        }
    }
}
