/*
 * Function object that returns a copy of the user with autoAssigningEnabled set to the given flag.
 */
package app.agent.session

import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser

class AgentSessionLambda(private val enabled: Boolean) : (LoggedInUser) -> LoggedInUser {
  override fun invoke(user: LoggedInUser) = user.copy(autoAssigningEnabled = enabled)
}
