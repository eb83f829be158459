/*
 * Bundles an order id and amount with which of three operations is requested.
 */
package net.fenvinex.lastmile.riderplus.domain.model.kis

data class PaymentRequestInfo(
        val orderId: Long,
        val amount: Long,
        val type: Type
) {
    enum class Type {
        REQUEST_CARD_PAYMENT,
        CANCEL_CARD_PAYMENT,
        ISSUANCE_CASH_RECEIPT
    }
}
