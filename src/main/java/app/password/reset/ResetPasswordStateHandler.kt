/*
 * Starts a password reset for the email, password and token fixed at construction, unless the
 * passed State already shows one loading; the request runs in the view model's scope and its
 * reducer stores the resulting Async in resetPasswordAsync.
 */
package app.password.reset

import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.Loading
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset.ResetPasswordViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset.State

class ResetPasswordStateHandler(
    private val viewModel: ResetPasswordViewModel,
    private val email: String,
    private val password: String,
    private val token: String
) : (State) -> Unit {
    override fun invoke(state: State) {
        // Returning while Loading keeps repeated invocations from starting a second concurrent
        // reset request.
        if (state.resetPasswordAsync is Loading<*>) return
        viewModel.viewModelScope.launch {
            viewModel.executeAsync(
                function = viewModel.resetPasswordUseCase::invoke,
                p1 = email,
                p2 = password,
                p3 = token,
                reducer = { copy(resetPasswordAsync = it) }
            )
        }
    }
}
