/*
 * Returns the stored signed-in user and throws IllegalArgumentException when none exists, for
 * callers that need a session.
 */
package app.auth.session

import app.repository.LoggedInUserRepository
import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser

class RequiredLoggedInUser(
  private val loggedInUserRepository: LoggedInUserRepository,
) {
  fun requireLoggedInUser(): LoggedInUser =
    requireNotNull(loggedInUserRepository.loggedInUser)
}
