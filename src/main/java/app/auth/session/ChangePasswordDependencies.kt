/*
 * Callable object that resets a password by awaiting one account update.
 */
package app.auth.session

import app.repository.AccountApi
import kotlinx.coroutines.rx2.await

class ChangePasswordDependencies(
  val passwordRepository: AccountApi,
) {
  /**
   * Resets the password with the SMS authentication number (no sign-in needed).
   */
  suspend operator fun invoke(username: String, newPassword: String, authenticationNumber: String) {
    // Passes the authentication number before the new password, unlike the order in which invoke
    // receives them.
    passwordRepository.updateAccount(username, authenticationNumber, newPassword)
      .await()
  }
}
