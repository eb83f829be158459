/*
 * Sends the authentication number with the starter's email and phone through the view model and
 * reduces each Async result into State.
 */
package app.password.reset

import com.airbnb.mvrx.Success
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset.State
import java.util.Date

internal suspend fun resetPasswordRequest(
    fragment: ResetPasswordStarter,
    expireAt: Date
) {
  val viewModel = fragment.viewModel
  // Only a Success stores expireAt as the new expiry; every result, including Loading and failure,
  // is saved in sendAuthenticationNumberAsync.
  viewModel.executeWithTwoArgs(
      ResetPasswordRequestRef(viewModel.sendAuthenticationNumberUseCase),
      fragment.email,
      fragment.phone
  ) { async ->
    when (async) {
      is Success ->
        copy(authenticationNumberExpireAt = expireAt)
      else ->
        this
    }.copy(sendAuthenticationNumberAsync = async)
  }
}
