/*
 * Changes the signed-in user's password, sending the current and new password plus the username
 * and awaiting the result.
 */
package app.auth.session

import app.repository.AccountApi
import app.repository.LoggedInUserRepository
import kotlinx.coroutines.rx2.await

class ChangePassword(
  private val loggedInUserRepository: LoggedInUserRepository,
  private val passwordRepository: AccountApi,
) {
  suspend fun execute(password: String, newPassword: String) {
    // Throws IllegalArgumentException when nobody is signed in, before any request is made.
    val loggedInUser = requireNotNull(loggedInUserRepository.loggedInUser)

    passwordRepository.registerAccount(password, newPassword, loggedInUser.username)
      .await()
  }
}
