/*
 * Turns the result Bundle of a cash-receipt issuance into an IssuanceCashReceiptResponse. invoke
 * takes the "result" map and splits its colon-separated uuid into seven fields. It checks the
 * action and package name, and parses the numeric ids and the receipt kind. It then copies the
 * trimmed out* reply fields. Each bad or missing uuid field throws IllegalArgumentException.
 */
package app.payment.action

import android.os.Bundle
import java.text.SimpleDateFormat
import java.util.Locale
import net.fenvinex.lastmile.riderplus.domain.model.kis.CashReceiptType
import net.fenvinex.lastmile.riderplus.domain.model.kis.IssuanceCashReceiptResponse
import util.ViewUtils

class IssuanceCashReceiptParser(private val packageName: String) : (Bundle) -> IssuanceCashReceiptResponse {
    override fun invoke(response: Bundle): IssuanceCashReceiptResponse {
        val data = (response.getSerializable(
            "result") as? HashMap<*, *>)
                ?: throw IllegalArgumentException("Result is not a map type")

        // uuid layout: action:packageName:paymentKey:orderId:amount:historyId:receiptType
        val uuid = data["uuid"] ?: throw IllegalArgumentException("Uuid is null")
        // A non-String uuid throws ClassCastException. Fields after the seventh are ignored.
        val uuids = (uuid as String).split(":")
        if (uuids.size < 7) throw IllegalArgumentException("Invalid uuid: $uuid")

        // valueOf throws for names that are not CardPaymentAction constants, so only known actions
        // reach the comparison.
        val action = CardPaymentAction.valueOf(uuids[0])
        if (action != CardPaymentAction.PUBLISH_CASH_RECEIPT) {
            throw IllegalArgumentException("Invalid transaction type: $action")
        }

        val packageName = uuids[1]
        if (this.packageName != packageName) {
            throw IllegalArgumentException("packageName not matched: $packageName")
        }

        val paymentKey = uuids[2]

        val orderId = uuids[3].toLongOrNull() ?: throw IllegalArgumentException("Failed to parse orderId from ${uuids[3]}")
        // Amount is parsed as Int, and historyId and orderId as Long. For example,
        // "PUBLISH_CASH_RECEIPT:pkg:k1:42:5000:7:personal" yields orderId 42, amount 5000,
        // historyId 7 and PERSONAL.
        val amount = uuids[4].toIntOrNull() ?: throw IllegalArgumentException("Failed to parse amount from ${uuids[4]}")

        val historyId = uuids[5].toLongOrNull() ?: throw IllegalArgumentException("Failed to parse historyId from ${uuids[5]}")
        // Matching is exact and case-sensitive, so "Personal" or an empty field is rejected.
        val type = when (uuids[6]) {
            "personal" -> CashReceiptType.PERSONAL
            "business" -> CashReceiptType.BUSINESS
            else -> throw IllegalArgumentException("Invalid cash receipt type: ${uuids[6]}")
        }

        val replyCode = (data["outReplyCode"] as String?)?.trim()
        val replyType = ViewUtils.toReplyType(replyCode)
        val displayMsg = (data["outDisplayMsg"] as String?)?.trim()
        val authNo = (data["outAuthNo"] as String?)?.trim()
        // Absent or blank dates map to null; other text is parsed as yyMMdd and may throw
        // ParseException.
        val authDate = (data["outAuthDate"] as String?)?.trim()
                ?.takeIf { it.isNotEmpty() }?.let {
                    SimpleDateFormat("yyMMdd", Locale.getDefault()).parse(it)
                }
        val outMerchantRegNo = (data["outMerchantRegNo"] as String?)?.trim()
        val outCashReceiptNo = (data["outCashReceiptNo"] as String?)?.trim()

        // The uuid field holds only the payment key taken from the uuid, and cashReceiptType comes
        // from the uuid rather than from the reply map.
        return IssuanceCashReceiptResponse(
                uuid = paymentKey,
                orderId = orderId,
                replyType = replyType,
                replyRawCode = replyCode,
                message = displayMsg,
                amount = amount,
                historyId = historyId,
                approvalNo = authNo,
                approvalDate = authDate,
                merchantRegNo = outMerchantRegNo,
                cashReceiptType = type,
                cashReceiptNo = outCashReceiptNo
        )
    }
}
