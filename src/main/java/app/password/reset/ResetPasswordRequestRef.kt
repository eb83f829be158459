/*
 * Adapts a LoginUseCase2 to a two-string suspend function by forwarding both arguments to login.
 */
package app.password.reset

import app.auth.session.LoginUseCase2

internal class ResetPasswordRequestRef(
    private val useCase: LoginUseCase2
) : suspend (String, String) -> Unit {
  override suspend fun invoke(p1: String, p2: String): Unit =
      useCase.login(p1, p2)
}
