/*
 * Payment request data: method, amount and an optional request number that defaults to null.
 */
package net.fenvinex.lastmile.riderplus.domain.model

data class PaymentTransactionInfo(
    val payMethod: PayMethod,
    val amount: Long,
    val requestNo: String? = null
)
