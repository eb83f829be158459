/*
 * Lists orders whose status is DELIVERED, CANCELED or RETURNED by awaiting OrderApi's Rx result;
 * any error from that source reaches the caller.
 */
package app.order.usecase

import app.repository.OrderApi
import kotlinx.coroutines.rx2.await
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.model.OrderStatus

class GetFinishedOrdersUseCase(private val orderRepository: OrderApi) {
    suspend fun getFinishedOrders(): List<Order> {
        return orderRepository.listOrdersByStatus(
            listOf(
                OrderStatus.DELIVERED,
                OrderStatus.CANCELED,
                OrderStatus.RETURNED
            )
        ).await()
    }

    /**
     * Lets callers run the use case as a function, as in getFinished().
     */
    suspend operator fun invoke(): List<Order> = getFinishedOrders()
}
