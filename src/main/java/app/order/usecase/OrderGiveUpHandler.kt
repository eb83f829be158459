package app.order.usecase

import app.channel.EventChannel
import app.channel.OrderActionEvent
import app.channel.InAppOrderRefreshedEvent
import app.channel.OrderSource
import app.repository.OrderApi
import kotlinx.coroutines.rx2.await
import net.fenvinex.lastmile.riderplus.domain.model.Order

/**
 * Responsible for logic when user gives up an order
 */
class OrderGiveUpHandler(
    private val orderRepository: OrderApi,
    private val orderUpdatedChannel: EventChannel<OrderSource>,
    private val orderActionChannel: EventChannel<OrderActionEvent>,
) {
    /**
     * reason is passed to updateAmount as the amount.
     */
    suspend fun giveUpOrder(orderId: Long, reason: Double): Order {
        val order = orderRepository.updateAmount(orderId, reason).await()
        // The refresh is sent before the GIVE_UP action. If the request fails, neither event is
        // sent.
        orderUpdatedChannel.send(InAppOrderRefreshedEvent(order))
        orderActionChannel.send(OrderActionEvent(OrderActionEvent.OrderActionType.GIVE_UP, orderId))
        return order
    }

    /** Gives up the order for the M-cash [fee] shown to the rider. */
    suspend operator fun invoke(orderId: Long, fee: Double): Order = giveUpOrder(orderId, fee)
}
