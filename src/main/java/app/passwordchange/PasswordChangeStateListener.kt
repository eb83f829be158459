/*
 * Starts a password change from a state snapshot. It skips the request while a submission is still
 * loading, so repeated triggers don't stack requests. Otherwise it launches in viewModelScope,
 * which ties the request to the ViewModel's lifetime. executeWithTwoArgs receives the use case
 * with username and password, and State::copy as its reducer.
 */
package app.passwordchange

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.password.RequestPasswordChangeViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.password.State
import com.airbnb.mvrx.Loading
internal class PasswordChangeStateListener(
    private val viewModel: RequestPasswordChangeViewModel,
    private val username: String,
    private val password: String
) : (State) -> Unit {

    override fun invoke(state: State) {
        if (state.submitAsync is Loading) return

        viewModel.viewModelScope.launch {
            viewModel.executeWithTwoArgs(
                function = viewModel.changePasswordUseCase::execute,
                arg1 = username,
                arg2 = password,
                reducer = State::copy
            )
        }
    }
}
