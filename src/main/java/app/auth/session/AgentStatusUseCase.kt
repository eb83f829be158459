/*
 * Changes the agent's status by first awaiting a status-specific call on the driver API, then
 * saving the new status on the stored logged-in user.
 */
package app.auth.session

import app.repository.DriverApi
import app.repository.LoggedInUserRepository
import kotlinx.coroutines.rx2.await
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus

class AgentStatusUseCase(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val userRepository: DriverApi
) {

    suspend fun updateAgentStatus(agentStatus: AgentStatus) {
        // Statuses other than these three skip the remote call and only update the stored user.
        when (agentStatus) {
            AgentStatus.ON_RESTING -> userRepository.refreshSession().await()
            AgentStatus.ON_DUTY -> userRepository.syncData().await()
            AgentStatus.OFF_DUTY -> userRepository.logoutAll().await()
            else -> Unit
        }
        // Runs only after the awaited call succeeds; a failure propagates and leaves the stored
        // status unchanged.
        loggedInUserRepository.updateLoggedInUser { copy(agentStatus = agentStatus) }
    }
}
