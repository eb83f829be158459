/*
 * Loads an order's payment history by building a fresh OrderPaymentHistoryLoader on every call and
 * returning its load() result.
 */
package app.payment.selector

import app.order.usecase.OrderPaymentDependencies
import app.order.usecase.OrderPaymentHistoryLoader

class BillingRequestFunction(private val dependencies: OrderPaymentDependencies) {
    suspend operator fun invoke(orderId: Long) = OrderPaymentHistoryLoader(
        dependencies,
        orderId
    ).load()
}
