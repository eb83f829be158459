/*
 * Plain record of a reply for an order, with request number, approval and reply fields. The card
 * and cash-receipt fields default to null, so callers may pass only those they have.
 */
package net.fenvinex.lastmile.riderplus.domain.model.kis

import java.util.Date

data class LogKisResponse(
        val orderId: Long,
        val requestNo: String,
        val approvalNo: String?,
        val approvalAt: Date?,
        val replyCode: String?,
        val replyMsg: String?,
        val cardCompany: String? = null,
        val cardCompanyCode: String? = null,
        val issuerCompany: String? = null,
        val issuerCompanyCode: String? = null,
        val cardNo: String? = null,
        val cashReceiptNo: String? = null,
        val cashReceiptType: CashReceiptType? = null
)
