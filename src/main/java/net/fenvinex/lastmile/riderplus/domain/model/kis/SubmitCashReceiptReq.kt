/*
 * Carries the payment history id and request number for submitting a cash receipt.
 */
package net.fenvinex.lastmile.riderplus.domain.model.kis

data class SubmitCashReceiptReq(val paymentHistoryId: Long, val requestNo: String)
