/*
 * Fetches an order summary through OrderApi and announces it on two channels: first an
 * InAppOrderRefreshedEvent with the fetched order, then a DELIVER OrderActionEvent with the id;
 * invoke forwards to deliver.
 */
package app.order.usecase

import app.channel.EventChannel
import app.channel.OrderActionEvent
import app.channel.OrderActionEvent.OrderActionType.DELIVER
import app.channel.InAppOrderRefreshedEvent
import kotlinx.coroutines.rx2.await
import app.channel.OrderSource
import app.repository.OrderApi
import net.fenvinex.lastmile.riderplus.domain.model.Order

class DeliverOrderUseCase(
    private val orderRepository: OrderApi,
    private val orderUpdatedChannel: EventChannel<OrderSource>,
    private val orderActionChannel: EventChannel<OrderActionEvent>
) {
    suspend fun deliver(orderId: Long): Order {
        val order = orderRepository.fetchOrderSummary(orderId).await()
        // The sends run only after await returns; if the fetch fails, the exception reaches the
        // caller and neither event is sent.
        orderUpdatedChannel.send(InAppOrderRefreshedEvent(order))
        orderActionChannel.send(OrderActionEvent(DELIVER, orderId))
        return order
    }

    suspend operator fun invoke(orderId: Long): Order = deliver(orderId)
}
