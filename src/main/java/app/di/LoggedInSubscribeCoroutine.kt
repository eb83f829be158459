/*
 * Collects logged-in events from the use case channel into a LoggedInUserCollector, suspending
 * until the flow ends.
 */
package app.di

import net.fenvinex.lastmile.riderplus.AgentApplication

suspend fun subscribeLoggedIn(application: AgentApplication) {
    application.loggedInSubscribeUseCase.channel.asFlow().collect(LoggedInUserCollector())
}
