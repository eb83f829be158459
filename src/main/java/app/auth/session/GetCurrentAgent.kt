/*
 * Loads the current agent, awaiting getAgent called with a null argument.
 */
package app.auth.session

import app.repository.DriverApi
import net.fenvinex.lastmile.riderplus.domain.model.Agent
import kotlinx.coroutines.rx2.await

class GetCurrentAgent(
  private val userRepository: DriverApi,
) {
  suspend fun execute(): Agent = userRepository.getAgent(null).await()
}
