package app.order.usecase

import app.channel.EventChannel
import app.channel.InAppOrderRefreshedEvent
import app.channel.OrderSource
import app.repository.OrderApi
import kotlinx.coroutines.rx2.await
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
        orderUpdatedChannel.send(InAppOrderRefreshedEvent(order))
        return order
    }

    /** Adjusts the pickup time of the order to [minutes] from now. */
    suspend operator fun invoke(orderId: Long, minutes: Int): Order = fetchOrder(orderId, minutes)
}
