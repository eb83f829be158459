/*
 * For each user-update event, takes the event's curr user, passes its id, username and display
 * name to the logger if one is set, then gives every Navigator collector the id as text and the
 * username.
 */
package app.di

import app.analytics.Navigator
import app.base.AppLog
import app.channel.LoggedInUserUpdatedEvent
import kotlinx.coroutines.flow.FlowCollector
import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser

internal class LoggedInUserUpdatedCollector : FlowCollector<LoggedInUserUpdatedEvent> {
    override suspend fun emit(value: LoggedInUserUpdatedEvent) {
        val user: LoggedInUser = value.curr
        val id: Long = user.userId
        AppLog.logger?.let { logger -> logger.event(id, user.username, user.displayName) }
        Navigator.collectors.forEach({ listener -> listener.onResult(id.toString(), user.username) })
    }
}
