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
        // Statuses without a branch make no remote call but are still stored below.
        when (agentStatus) {
            AgentStatus.OTHER -> userRepository.updateOtherStatus().await()
            AgentStatus.WORKING -> userRepository.syncData().await()
            AgentStatus.OFF_WORK -> userRepository.logoutAll().await()
            else -> Unit
        }
        // Reached only after the remote call succeeds, so a failure keeps the old stored status.
        loggedInUserRepository.updateLoggedInUser { copy(agentStatus = agentStatus) }
    }
}
