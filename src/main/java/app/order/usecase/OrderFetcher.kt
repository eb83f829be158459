package app.order.usecase

import app.channel.EventChannel
import app.channel.OrderRefreshedEvent
import app.channel.OrderSource
import app.repository.OrderApi
import net.fenvinex.lastmile.riderplus.domain.model.Order

/**
 * Responsible for refreshing/fetching a specific order
 */
class OrderFetcher(
    private val orderRepository: OrderApi,
    private val orderUpdatedChannel: EventChannel<OrderSource>
) {
    /**
     * Sends currentStatus through changeStatus, then publishes the returned order as a refresh. If
     * the request fails, nothing is published.
     */
    suspend fun fetchOrder(orderId : Long, currentStatus: Int): Order {
        val order = orderRepository.changeStatus(orderId, currentStatus).await()
        orderUpdatedChannel.send(OrderRefreshedEvent(order))
        return order
    }
}
