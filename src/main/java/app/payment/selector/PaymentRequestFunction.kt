/*
 * Adapts CashPaymentUseCase.payCash into a suspend callable that takes an order id and a billing
 * amount.
 */
package app.payment.selector

import app.kis.payment2.CashPaymentUseCase

class PaymentRequestFunction(private val cashPaymentUseCase: CashPaymentUseCase) {
    suspend operator fun invoke(orderId: Long, billingAmount: Long) =
        cashPaymentUseCase.payCash(orderId, billingAmount)
}
