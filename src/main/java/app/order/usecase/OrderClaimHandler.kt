/*
 * Fetches an order's detail, then announces it on two event channels: the refreshed order first,
 * followed by a CLAIM action carrying the order id.
 */
package app.order.usecase

import app.channel.EventChannel
import app.channel.OrderActionEvent
import app.channel.InAppOrderRefreshedEvent
import app.channel.OrderSource
import app.repository.OrderApi
import kotlinx.coroutines.rx2.await
import net.fenvinex.lastmile.riderplus.domain.model.Order

/**
 * Responsible for logic when user claims an order
 */
class OrderClaimHandler(
    private val orderRepository: OrderApi,
    private val orderUpdatedChannel: EventChannel<OrderSource>,
    private val orderActionChannel: EventChannel<OrderActionEvent>,
) {
    suspend fun claimOrder(orderId: Long): Order {
        val order = orderRepository.fetchOrderDetail(orderId).await()
        // Reached only after the fetch succeeds; if the await throws, neither event is sent.
        orderUpdatedChannel.send(InAppOrderRefreshedEvent(order))
        orderActionChannel.send(OrderActionEvent(OrderActionEvent.OrderActionType.CLAIM, orderId))
        return order
    }

    /**
     * Lets callers use the handler as a function.
     */
    suspend operator fun invoke(orderId: Long): Order = claimOrder(orderId)
}
