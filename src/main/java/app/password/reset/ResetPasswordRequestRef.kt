package app.password.reset

import app.auth.session.LoginUseCase2

internal class ResetPasswordRequestRef(
    private val useCase: LoginUseCase2
) : suspend (String, String) -> Any? {
  /**
   * Passes both strings through unchanged and in order: email, then phone.
   */
  override suspend fun invoke(p1: String, p2: String): Any? =
      useCase.invoke(p1, p2)
}
