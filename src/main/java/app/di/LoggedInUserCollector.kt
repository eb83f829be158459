/*
 * For each logged-in event, passes the user's id, username and display name to the logger if one
 * is set, then gives every Navigator collector the id as text and the username.
 */
package app.di

import app.analytics.Navigator
import app.base.AppLog
import app.channel.LoggedInEvent
import kotlinx.coroutines.flow.FlowCollector
import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser

internal class LoggedInUserCollector : FlowCollector<LoggedInEvent> {
    override suspend fun emit(value: LoggedInEvent) {
        val user: LoggedInUser = value.user
        val id: Long = user.userId
        AppLog.logger?.let { logger -> logger.event(id, user.username, user.displayName) }
        Navigator.collectors.forEach({ listener -> listener.onResult(id.toString(), user.username) })
    }
}
