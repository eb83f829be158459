package app.auth.session

import app.repository.AccountApi
import app.repository.LoggedInUserRepository
import util.await

class ChangePassword(
  private val loggedInUserRepository: LoggedInUserRepository,
  private val passwordRepository: AccountApi,
) {
  suspend fun execute(password: String, newPassword: String) {
    val loggedInUser = requireNotNull(loggedInUserRepository.getLoggedInUser())

    passwordRepository.registerAccount(password, newPassword, loggedInUser.username)
      .await()
  }
}
