package app.auth.session

import app.repository.DriverApi
import net.fenvinex.lastmile.riderplus.domain.model.Agent
import util.await

class GetCurrentAgent(
  private val userRepository: DriverApi,
) {
  suspend fun execute(): Agent = userRepository.getAgent().await()
}
