/*
 * Holds the logged-in user repository and the token updater; it declares no behavior.
 */
package app.auth.session

import app.repository.LoggedInUserRepository
import app.repository.TokenUpdater

class LogoutUseCase(
  val loggedInUserRepository: LoggedInUserRepository,
  val deviceRegistrationWorkerQueue: TokenUpdater,
)
