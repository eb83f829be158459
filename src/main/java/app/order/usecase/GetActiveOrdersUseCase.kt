/*
 * Suspends until OrderApi lists the orders whose status is ASSIGNED, PICKED_UP or RETURN, and
 * returns that result as given.
 */
package app.order.usecase

import app.repository.OrderApi
import kotlinx.coroutines.rx2.await
import net.fenvinex.lastmile.riderplus.domain.model.OrderStatus

class GetActiveOrdersUseCase(private val orderRepository: OrderApi) {
    suspend fun getActiveOrders() = orderRepository.listOrdersByStatus(
        listOf(
            OrderStatus.ASSIGNED,
            OrderStatus.PICKED_UP,
            OrderStatus.RETURN
        )
    ).await()
}
