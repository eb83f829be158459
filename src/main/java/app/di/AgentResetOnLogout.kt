/*
 * Clears the application's logged-in user on each logout event and keeps suspending until the
 * logout flow completes.
 */
package app.di

import kotlinx.coroutines.flow.collect
import net.fenvinex.lastmile.riderplus.AgentApplication

class AgentResetOnLogout(
    private val application: AgentApplication,
) {

    suspend operator fun invoke() {
        application.loggedOutSubscribeUseCase.flow().collect {
            AgentApplication.handleLoggedInUser(application, null)
        }
    }
}
