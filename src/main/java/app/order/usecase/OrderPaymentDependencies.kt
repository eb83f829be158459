/*
 * Holds the order repository that OrderPaymentHistoryLoader fetches through.
 */
package app.order.usecase

import app.repository.OrderApi

class OrderPaymentDependencies(
    val orderRepository: OrderApi
)
