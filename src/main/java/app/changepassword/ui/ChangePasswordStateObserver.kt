/*
 * Starts the password change request from the current state, passes both passwords to the use
 * case, and stores the async result back into changePasswordAsync.
 */
package app.changepassword.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.change.ChangePasswordViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.change.State
import com.airbnb.mvrx.Loading
public class ChangePasswordStateObserver(
    private val viewModel: ChangePasswordViewModel,
    private val currentPassword: String,
    private val newPassword: String
) : (State) -> Unit {

    public override fun invoke(state: State) {
        // Skip the request while one is already loading.
        if (!(state.changePasswordAsync is Loading)) {
            viewModel.viewModelScope.launch {
                // Launched in viewModelScope, which is cancelled when the view model is cleared.
                viewModel.executeWithTwoArgs(
                    viewModel.changePasswordUseCase::execute,
                    currentPassword,
                    newPassword
                ) { copy(changePasswordAsync = it) }
            }
        }
    }
}
