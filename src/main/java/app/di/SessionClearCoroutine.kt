/*
 * Collects logged-out events from the use case flow into a SessionClearCollector, suspending until
 * the flow ends.
 */
package app.di

import net.fenvinex.lastmile.riderplus.AgentApplication

suspend fun clearSession(application: AgentApplication) {
    application.loggedOutSubscribeUseCase.flow().collect(SessionClearCollector())
}
