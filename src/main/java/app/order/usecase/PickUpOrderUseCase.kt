/*
 * Sends an order id and a branch id to OrderApi's updateOrderStatus and awaits the returned order.
 * On success it broadcasts that order as an InAppOrderRefreshedEvent and then a PICK_UP
 * OrderActionEvent, in that order.
 */
package app.order.usecase

import app.channel.EventChannel
import app.channel.OrderActionEvent
import app.channel.OrderActionEvent.OrderActionType.PICK_UP
import app.channel.InAppOrderRefreshedEvent
import kotlinx.coroutines.rx2.await
import app.channel.OrderSource
import app.repository.OrderApi
import net.fenvinex.lastmile.riderplus.domain.model.Order

class PickUpOrderUseCase(
    private val orderRepository: OrderApi,
    private val orderUpdatedChannel: EventChannel<OrderSource>,
    private val orderActionChannel: EventChannel<OrderActionEvent>
) {

    suspend fun pickUp(orderId: Long, branchId: Int): Order {
        val order = orderRepository.updateOrderStatus(orderId, branchId).await()
        // The refreshed order is sent before the PICK_UP event; neither is sent if the update
        // throws.
        orderUpdatedChannel.send(InAppOrderRefreshedEvent(order))
        orderActionChannel.send(OrderActionEvent(PICK_UP, orderId))
        return order
    }

    /**
     * Forwards both arguments unchanged to pickUp, the second becoming its branchId.
     */
    suspend operator fun invoke(orderId: Long, minutesTilDelivery: Int): Order = pickUp(orderId, minutesTilDelivery)
}
