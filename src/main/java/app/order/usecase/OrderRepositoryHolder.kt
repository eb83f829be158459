package app.order.usecase

import app.repository.OrderApi
import kotlinx.coroutines.rx2.await

/**
 * Confirms an order's changed fields up to one update.
 */
class OrderRepositoryHolder(val orderRepository: OrderApi) {

    /** Tells the server the rider has seen the order's updates up to [updateId]. */
    suspend operator fun invoke(orderId: Long, updateId: Long) {
        orderRepository.transferOrder(orderId, updateId).await()
    }
}
