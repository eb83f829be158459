/*
 * Groups an order ID, approval number and notes for a payment cancellation.
 */
package net.fenvinex.lastmile.riderplus.domain.model.kis

data class CancelPaymentReq(val orderId: Long, val approvalNo: String, val notes: String)
