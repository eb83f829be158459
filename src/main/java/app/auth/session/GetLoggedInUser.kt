/*
 * Returns the stored signed-in user without any network call, or null when nobody is signed in.
 */
package app.auth.session

import app.repository.LoggedInUserRepository
import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser

class GetLoggedInUser(
  private val loggedInUserRepository: LoggedInUserRepository,
) {
  fun execute(): LoggedInUser? = loggedInUserRepository.loggedInUser
}
