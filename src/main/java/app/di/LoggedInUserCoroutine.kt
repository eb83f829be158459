/*
 * Collects logged-in events straight from the use case channel and hands each event's user,
 * together with the application, to AgentApplication.handleLoggedInUser, suspending until the flow
 * ends.
 */
package app.di

import app.channel.LoggedInEvent
import kotlinx.coroutines.flow.FlowCollector
import net.fenvinex.lastmile.riderplus.AgentApplication
import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser

suspend fun collectLoggedInUser(application: AgentApplication) {
    application.loggedInSubscribeUseCase.channel.asFlow().collect(object : FlowCollector<LoggedInEvent> {
        override suspend fun emit(value: LoggedInEvent) {
            val user: LoggedInUser = value.user
            AgentApplication.handleLoggedInUser(application, user)
        }
    })
}
