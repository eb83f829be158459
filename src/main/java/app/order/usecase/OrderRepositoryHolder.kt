package app.order.usecase

import app.repository.OrderApi

/**
 * Only exposes the OrderApi as a public property, with no behavior.
 */
class OrderRepositoryHolder(val orderRepository: OrderApi)
