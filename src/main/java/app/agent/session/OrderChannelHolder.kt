/*
 * Relays confirmation of an order's updates, as order id plus the last confirmed update id and
 * time, onto its channel unchanged, with no session check.
 */
package app.agent.session

import app.channel.EventChannel
import app.channel.OrderUpdatesConfirmedEvent

class OrderChannelHolder(
    private val channel: EventChannel<OrderUpdatesConfirmedEvent>
) {
    /**
     * Publishes that the order's updates are confirmed up to this update id and time.
     */
    operator fun invoke(orderId: Long, lastConfirmedUpdateId: Long, lastConfirmedUpdateTime: java.util.Date) {
        channel.send(OrderUpdatesConfirmedEvent(orderId, lastConfirmedUpdateId, lastConfirmedUpdateTime))
    }
}
