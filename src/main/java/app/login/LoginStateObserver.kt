/*
 * Starts a login when the current state is not already loading. It runs loginAndRegisterDevice in
 * the view model's scope and stores each Async result in loginAsync. On success it may remember
 * the username.
 */
package app.login

import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.presentation.fragment.login.LoginViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.login.State

class LoginStateObserver(
    private val viewModel: LoginViewModel,
    private val username: String,
    private val password: String
) : Function1<State, Unit> {
    override fun invoke(state: State) {
        // Skipping while Loading keeps a second submit from starting a parallel login.
        if (state.loginAsync !is Loading) {
            viewModel.viewModelScope.launch {
                viewModel.executeWithTwoArgs(
                    viewModel.loginUseCase::loginAndRegisterDevice,
                    username,
                    password
                ) { async ->
                    if (async is Success) {
                        // The default of true means the username is saved until the save option is
                        // explicitly turned off.
                        if (viewModel.appConfig.preferences.getBoolean("save_user_name_enabled", true)) {
                            with(viewModel.appConfig.preferences.edit()) {
                                putString("previous_logged_in_username", username)
                                apply()
                            }
                        }
                    }

                    // Every result, including Loading and Fail, is copied into state, which is
                    // what the button and error handlers observe.
                    copy(loginAsync = async)
                }
            }
        }
    }
}
