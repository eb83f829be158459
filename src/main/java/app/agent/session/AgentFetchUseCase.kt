/*
 * Fetches the agent from DriverApi and copies its agentStatus into the stored logged-in user. Both
 * require checks run before any network call, so a missing user or a mismatched agent id throws
 * IllegalArgumentException without sending a request.
 */
package app.agent.session

import app.repository.DriverApi
import app.repository.LoggedInUserRepository
import kotlinx.coroutines.rx2.await
import net.fenvinex.lastmile.riderplus.domain.model.Agent

class AgentFetchUseCase(private val userRepository: DriverApi, private val loggedInUserRepository: LoggedInUserRepository) {
  /**
   * 라이더의 정보를 내려받습니다.
   * 받은 라이더 상태로 로그인 사용자를 갱신합니다.
   */
  suspend fun fetchAgent(agentId: Long): Agent {
    val user = requireNotNull(loggedInUserRepository.loggedInUser) { "LoggedInUser is null" }
    require(user.agentId == agentId) { "Agent id is different. push: $agentId, curr: ${user.agentId}" }

    // agentId is only used by the check above; the request itself passes null.
    return userRepository.getAgent(null)
      .await()
      .also { agent ->
        loggedInUserRepository.updateLoggedInUser { copy(agentStatus = agent.agentStatus) }
      }
  }
}
