/*
 * Starts the authentication-number request for the find-password screen on each state check, but
 * launches nothing while an earlier request is still Loading.
 */
package app.feature.password.find

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.find.FindPasswordViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.find.State
import com.airbnb.mvrx.Loading

internal class FindPasswordStateHandler(
  val viewModel: FindPasswordViewModel,
  val name: String,
  val phone: String
) : (State) -> Unit {
  override fun invoke(state: State) {
    // This guard stops a second call during an in-flight request from starting a duplicate send.
    if (state.sendAuthenticationNumberAsync !is Loading) {
      viewModel.viewModelScope.launch(
          block = SendAuthenticationNumberCoroutine(this)
      )
    }
  }
}
