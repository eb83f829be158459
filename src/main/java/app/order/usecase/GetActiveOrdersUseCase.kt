package app.order.usecase

import app.repository.OrderApi
import net.fenvinex.lastmile.riderplus.domain.model.OrderStatus

class GetActiveOrdersUseCase(private val orderRepository: OrderApi) {
    /**
     * Active means ASSIGNED, PICKED_UP or RETURN; RETURNED orders belong to the finished list.
     */
    suspend fun getActiveOrders() = orderRepository.listOrdersByStatus(
        statuses = listOf(
            OrderStatus.ASSIGNED,
            OrderStatus.PICKED_UP,
            OrderStatus.RETURN
        )
    ).await()
}
