/*
 * For each logged-out event, flushes the logger if one is set, then calls onRefresh on every
 * Navigator collector; nothing in the event itself is read.
 */
package app.di

import app.analytics.Navigator
import app.base.AppLog
import app.channel.LoggedOutEvent
import kotlinx.coroutines.flow.FlowCollector

internal class SessionClearCollector : FlowCollector<LoggedOutEvent> {
    override suspend fun emit(value: LoggedOutEvent) {
        AppLog.logger?.let { logger -> logger.flush() }
        Navigator.collectors.forEach({ listener -> listener.onRefresh() })
    }
}
