/*
 * Turns a pushed order update into an OrderInfoUpdatedEvent on the shared OrderSource channel,
 * marking whether the logged-in user made the change.
 */
package app.agent.session

import app.channel.EventChannel
import app.channel.OrderInfoUpdatedEvent
import app.channel.OrderSource
import app.repository.LoggedInUserRepository
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.model.OrderField

class LoggedInUserChannelHolder2(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val channel: EventChannel<OrderSource>
) {
    /**
     * Publishes a pushed order update; it counts as sent by me when the logged-in user made it.
     */
    operator fun invoke(order: Order, updatedFields: Set<OrderField>, modifiedBy: Long, sentTime: Long) {
        // With no logged-in user the left side is null, which never equals the non-null
        // modifiedBy, so the update counts as someone else's.
        val sentByMe = loggedInUserRepository.loggedInUser?.userId == modifiedBy
        channel.send(OrderInfoUpdatedEvent(order, updatedFields, sentByMe, sentTime))
    }
}
