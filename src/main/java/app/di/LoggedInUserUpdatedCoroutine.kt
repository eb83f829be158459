/*
 * Collects user-update events from the use case flow into a LoggedInUserUpdatedCollector,
 * suspending until the flow ends.
 */
package app.di

import net.fenvinex.lastmile.riderplus.AgentApplication

suspend fun subscribeLoggedInUserUpdated(application: AgentApplication) {
    application.loggedInUserUpdatedSubscribeUseCase.flow().collect(LoggedInUserUpdatedCollector())
}
