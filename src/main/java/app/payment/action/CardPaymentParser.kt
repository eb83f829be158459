/*
 * Turns the result Bundle of a card payment into a CardPaymentResponse, checking that it answers a
 * request made by this package. invoke takes the "result" map from the Bundle and splits its
 * colon-separated uuid into six fields. It verifies action, package and the confirm flag, then
 * copies the trimmed out* reply fields. Every failed check throws IllegalArgumentException.
 */
package app.payment.action

import android.os.Bundle
import java.text.SimpleDateFormat
import java.util.Locale
import net.fenvinex.lastmile.riderplus.domain.model.kis.CardPaymentResponse
import util.ViewUtils

class CardPaymentParser(private val packageName: String) : (Bundle) -> CardPaymentResponse {
    override fun invoke(response: Bundle): CardPaymentResponse {
        val data = (response.getSerializable("result") as? HashMap<*, *>)
                ?: throw IllegalArgumentException("Result is not a map type")

        // uuid layout: action:packageName:paymentKey:orderId:amount:usePaymentConfirm
        val uuid = data["uuid"] ?: throw IllegalArgumentException("Uuid is null")
        // A non-String uuid throws ClassCastException here. Extra fields beyond the sixth are
        // ignored.
        val uuids = (uuid as String).split(":")
        if (uuids.size < 6) throw IllegalArgumentException("Invalid uuid: $uuid")

        // An unknown action name already throws from valueOf, before the explicit comparison.
        val action = CardPaymentAction.valueOf(uuids[0])
        if (action != CardPaymentAction.MAKE_CARD_PAYMENT) {
            throw IllegalArgumentException("Invalid transaction type: $action")
        }

        val packageName = uuids[1]
        if (this.packageName != packageName) {
            throw IllegalArgumentException("packageName not matched: $packageName")
        }

        val paymentKey = uuids[2]
        val orderId = uuids[3].toLongOrNull() ?: throw IllegalArgumentException("Failed to parse orderId from ${uuids[3]}")
        // Unlike the cancel and cash-receipt parsers, amount is a Long here.
        val amount = uuids[4].toLongOrNull() ?: throw IllegalArgumentException("Failed to parse amount from ${uuids[4]}")
        // toBoolean is true only for "true" in any letter case, so "false", "" or "yes" all give
        // false.
        val usePaymentConfirm = uuids[5].toBoolean()
        // Only results whose flag is false pass. For example,
        // "MAKE_CARD_PAYMENT:pkg:k1:42:15000:false" yields orderId 42 and amount 15000, while the
        // same uuid ending in ":true" is rejected.
        if (usePaymentConfirm) throw IllegalArgumentException("Response usePaymentConfirm not matched. $usePaymentConfirm")

        val replyCode = (data["outReplyCode"] as String?)?.trim()
        val replyType = ViewUtils.toReplyType(replyCode)
        val displayMsg = (data["outDisplayMsg"] as String?)?.trim()
        val authNo = (data["outAuthNo"] as String?)?.trim()
        // Blank or absent dates become null; non-blank text must parse as yyMMdd, or
        // ParseException escapes.
        val authDate = (data["outAuthDate"] as String?)?.trim()
                ?.takeIf { it.isNotEmpty() }?.let {
                    SimpleDateFormat("yyMMdd", Locale.getDefault()).parse(it)
                }
        val accepterCode = (data["outAccepterCode"] as String?)?.trim()
        val accepterName = (data["outAccepterName"] as String?)?.trim()
        val issuerCode = (data["outIssuerCode"] as String?)?.trim()
        val issuerName = (data["outIssuerName"] as String?)?.trim()
        val replyMsg1 = (data["outReplyMsg1"] as String?)?.trim()

        // The uuid field gets the payment key only, and cardNumber is filled from outReplyMsg1.
        return CardPaymentResponse(
                uuid = paymentKey,
                orderId = orderId,
                replyType = replyType,
                replyRawCode = replyCode,
                message = displayMsg,
                amount = amount,
                approvalNo = authNo,
                approvalDate = authDate,
                acceptorCode = accepterCode,
                acceptorName = accepterName,
                issuerCode = issuerCode,
                issuerName = issuerName,
                cardNumber = replyMsg1
        )
    }
}
