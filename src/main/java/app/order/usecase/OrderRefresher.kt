/*
 * Fetches one order and publishes it as an in-app refresh event before returning it, so channel
 * listeners and the caller get the same order object; if the fetch fails, nothing is sent.
 */
package app.order.usecase

import app.channel.EventChannel
import app.channel.InAppOrderRefreshedEvent
import app.channel.OrderSource
import app.repository.OrderApi
import kotlinx.coroutines.rx2.await
import net.fenvinex.lastmile.riderplus.domain.model.Order

class OrderRefresher(
    private val orderRepository: OrderApi,
    private val orderUpdatedChannel: EventChannel<OrderSource>
) {
    suspend fun fetchOrder(orderId: Long): Order {
        val order = orderRepository.fetchOrder(orderId).await()
        orderUpdatedChannel.send(InAppOrderRefreshedEvent(order))
        return order
    }

    /**
     * Calling the refresher like a function runs fetchOrder.
     */
    suspend operator fun invoke(orderId: Long): Order = fetchOrder(orderId)
}
