/*
 * Stateless singleton that returns a copy of the user with agentStatus set to OFF_DUTY.
 */
package app.agent.session

import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser

object OffDutyLambda: (LoggedInUser) -> LoggedInUser {
  override fun invoke(user: LoggedInUser) = user
    .copy(agentStatus = AgentStatus.OFF_DUTY)
}
