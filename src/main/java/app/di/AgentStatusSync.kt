/*
 * Watches updates to the logged-in user and re-applies the current user to the application only
 * when its agent status changed.
 */
package app.di

import kotlinx.coroutines.flow.collect
import net.fenvinex.lastmile.riderplus.AgentApplication

class AgentStatusSync(
    private val application: AgentApplication,
) {

    suspend operator fun invoke() {
        application.loggedInUserUpdatedSubscribeUseCase.flow().collect { (prev, curr) ->
            if (prev.agentStatus != curr.agentStatus) {
                AgentApplication.handleLoggedInUser(application, curr)
            }
        }
    }
}
