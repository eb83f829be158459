/*
 * Pairs an order id with its payment transaction details for submission.
 */
package net.fenvinex.lastmile.riderplus.domain.model.kis

import net.fenvinex.lastmile.riderplus.domain.model.PaymentTransactionInfo

data class SubmitPaymentReq(val orderId: Long, val transaction: PaymentTransactionInfo)
