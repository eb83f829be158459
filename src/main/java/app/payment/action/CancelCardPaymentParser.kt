/*
 * Turns the result Bundle of a card-payment cancellation into a CancelCardPaymentResponse. invoke
 * reads the serializable "result" map and splits its colon-separated uuid to recover and check the
 * request's action and package. It then copies the trimmed out* reply fields. Any missing or
 * malformed uuid part ends in an IllegalArgumentException rather than a partial response.
 */
package app.payment.action

import android.os.Bundle
import java.text.SimpleDateFormat
import java.util.Locale
import net.fenvinex.lastmile.riderplus.domain.model.kis.CancelCardPaymentResponse
import util.ViewUtils

class CancelCardPaymentParser(private val packageName: String) : (Bundle) -> CancelCardPaymentResponse {
    override fun invoke(response: Bundle): CancelCardPaymentResponse {
        val data = (response.getSerializable(
            "result") as? HashMap<*, *>)
                ?: throw IllegalArgumentException("Result is not a map type")

        // uuid layout: action:packageName:paymentKey:orderId:amount
        val uuid = data["uuid"] ?: throw IllegalArgumentException("Uuid is null")
        // A non-String uuid fails this cast with ClassCastException. Fields past the fifth are
        // ignored, so only a short uuid is rejected.
        val uuids = (uuid as String).split(":")
        if (uuids.size < 5) throw IllegalArgumentException("Invalid uuid: $uuid")

        // valueOf already throws IllegalArgumentException for a name that is not a
        // CardPaymentAction constant.
        val action = CardPaymentAction.valueOf(uuids[0])
        if (action != CardPaymentAction.CANCEL_CARD_PAYMENT) {
            throw IllegalArgumentException("Invalid transaction type: $action")
        }

        val packageName = uuids[1]
        // Rejects results whose uuid names a package other than the one this parser was built
        // with.
        if (this.packageName != packageName) {
            throw IllegalArgumentException("packageName not matched: $packageName")
        }

        val paymentKey = uuids[2]
        val orderId = uuids[3].toLongOrNull() ?: throw IllegalArgumentException("Failed to parse orderId from ${uuids[3]}")
        // Amount is an Int here; e.g. "CANCEL_CARD_PAYMENT:pkg:k1:42:15000" yields paymentKey k1,
        // orderId 42, amount 15000.
        val amount = uuids[4].toIntOrNull() ?: throw IllegalArgumentException("Failed to parse amount from ${uuids[4]}")

        val replyCode = (data["outReplyCode"] as String?)?.trim()
        val replyType = ViewUtils.toReplyType(replyCode)
        val displayMsg = (data["outDisplayMsg"] as String?)?.trim()
        val authNo = (data["outAuthNo"] as String?)?.trim()
        // A missing or blank date stays null; otherwise six digits are read as yyMMdd, and
        // unparseable text throws ParseException.
        val authDate = (data["outAuthDate"] as String?)?.trim()
                ?.takeIf { it.isNotEmpty() }?.let {
                    SimpleDateFormat("yyMMdd", Locale.getDefault()).parse(it)
                }
        val accepterCode = (data["outAccepterCode"] as String?)?.trim()
        val accepterName = (data["outAccepterName"] as String?)?.trim()
        val issuerCode = (data["outIssuerCode"] as String?)?.trim()
        val issuerName = (data["outIssuerName"] as String?)?.trim()
        val merchantRegNo = (data["outMerchantRegNo"] as String?)?.trim()
        val replyMsg1 = (data["outReplyMsg1"] as String?)?.trim()

        // The uuid field receives only the payment key, not the whole uuid string.
        return CancelCardPaymentResponse(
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
                merchantRegNo = merchantRegNo,
                cardNumber = replyMsg1
        )
    }
}
