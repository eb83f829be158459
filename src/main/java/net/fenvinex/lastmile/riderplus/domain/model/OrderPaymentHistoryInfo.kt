/*
 * Immutable billing summary with total and remaining amounts as Longs, plus the payment histories
 * list.
 */
package net.fenvinex.lastmile.riderplus.domain.model

data class OrderPaymentHistoryInfo(
    val totalBillingAmount: Long,
    val remainBillingAmount: Long,
    val histories: List<PaymentHistory>
)
