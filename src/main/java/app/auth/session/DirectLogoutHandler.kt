/*
 * Logout handler whose parameter already is the LogoutCause, so handle passes it straight into the
 * base logout flow.
 */
package app.auth.session

import app.repository.LoggedInUserRepository
import app.repository.TokenUpdater
import net.fenvinex.lastmile.riderplus.domain.model.LogoutCause

class DirectLogoutHandler(
  loggedInUserRepository: LoggedInUserRepository,
  deviceRegistrationWorkerQueue: TokenUpdater,
) : LogoutHandler<LogoutCause>(loggedInUserRepository, deviceRegistrationWorkerQueue) {
  override fun toLogoutCause(params: LogoutCause) = params
}
