/*
 * Suspends until the API's changePassword call, given the username and password, completes or
 * throws.
 */
package app.auth.session

import app.repository.PasswordApi
import kotlinx.coroutines.rx2.await

class LoginUseCase2(
    private val authenticationRepository: PasswordApi
) {
    suspend fun login(username: String, password: String) {
        authenticationRepository.changePassword(username, password).await()
    }
}
