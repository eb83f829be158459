/*
 * Forwards every order status change to the order channel and, when an order is SUBMITTED and has
 * a previous status, adds its id to the tracked set of unread orders.
 */
package app.agent.session

import app.channel.EventChannel
import app.channel.OrderSource
import app.channel.OrderStatusChangedEvent
import app.repository.UnreadOrderTracker
import net.fenvinex.lastmile.riderplus.domain.model.OrderStatus

class UnreadPendingOrderCountUpdater(
    private val unreadPendingOrderCountRepository: UnreadOrderTracker,
    private val channel: EventChannel<OrderSource>
) {
    fun onOrderEvent(event: OrderStatusChangedEvent) {
        channel.send(event)

        val order = event.order
        // A null prevOrderStatus skips the tracking, so such an event only reaches the channel.
        if (order.status == OrderStatus.SUBMITTED && event.prevOrderStatus != null) {
            // Read, union and emit run under the tracker's lock, so two concurrent events cannot
            // both read the same set and lose an id; an id already present leaves the set
            // unchanged.
            synchronized(unreadPendingOrderCountRepository) {
                val orderId = order.id
                // If unreadOrderIds holds no current value this throws IllegalArgumentException,
                // after the event was already sent.
                val currentSet = requireNotNull(unreadPendingOrderCountRepository.unreadOrderIds.value)

                unreadPendingOrderCountRepository.unreadOrderIds.onNext(currentSet + orderId)
            }
        }
    }
}
