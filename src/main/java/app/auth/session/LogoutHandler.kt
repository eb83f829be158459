/*
 * Base logout flow: a subclass turns its parameter into a LogoutCause, the repository logs out,
 * and the returned user's device token is removed.
 */
package app.auth.session

import app.repository.LoggedInUserRepository
import app.repository.TokenUpdater
import net.fenvinex.lastmile.riderplus.domain.model.LogoutCause

abstract class LogoutHandler<T : Any>(
  val loggedInUserRepository: LoggedInUserRepository,
  val deviceRegistrationWorkerQueue: TokenUpdater,
) {
  open fun handle(params: T) {
    val cause = toLogoutCause(params)
    val user = loggedInUserRepository.logout(cause)
    // No token removal is queued when logout returns no user.
    if (user != null) {
      deviceRegistrationWorkerQueue.updateToken(user.userId, user.token, TokenUpdater.Action.REMOVE)
    }
  }

  abstract fun toLogoutCause(params: T): LogoutCause
}
