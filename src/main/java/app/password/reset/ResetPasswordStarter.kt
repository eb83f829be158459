/*
 * Starts sending an authentication number unless one is already Loading, fixing the expiry three
 * minutes ahead before the request launches in the view model scope.
 */
package app.password.reset

import com.airbnb.mvrx.Loading
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset.ResetPasswordViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset.State
import java.util.Calendar

internal class ResetPasswordStarter(
    val viewModel: ResetPasswordViewModel,
    val email: String,
    val phone: String
) : (State) -> Unit {
  override fun invoke(state: State) {
    if (state.sendAuthenticationNumberAsync !is Loading) {
      // The expiry is taken at launch, so a send started at 14:00:00 gets 14:03:00, and it is kept
      // only if the send succeeds.
      val date =
          Calendar.getInstance()
              .apply { add(Calendar.MINUTE, 3) }
              .time

      viewModel.viewModelScope.launch {
        resetPasswordRequest(this@ResetPasswordStarter, date)
      }
    }
  }
}
