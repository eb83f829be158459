package app.order.usecase

import app.channel.EventChannel
import app.channel.OrderRefreshedEvent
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
        // The event is sent only after the fetch succeeds. A failed fetch throws before anything
        // is sent.
        orderUpdatedChannel.send(OrderRefreshedEvent(order))
        return order
    }
}
