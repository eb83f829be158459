/*
 * Holds the login request's state for LoginFragment. login hands the entered ID and password,
 * together with the current state, to LoginStateObserver. MvRx builds the instance through the
 * companion, which takes the assisted Factory from the hosting LoginFragment. Dagger supplies the
 * use case and the preference store, and MvRx supplies the initial state.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.login

import app.auth.session.LoginUseCase
import app.login.LoginStateObserver
import app.media.PreferenceStore
import app.mvrx.fragment.AsyncStateHolder
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

/**
 * Signs the rider in through LoginUseCase; appConfig keeps the save-ID option and the saved ID.
 */
class LoginViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    val loginUseCase: LoginUseCase,
    val appConfig: PreferenceStore
) : AsyncStateHolder<State>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: State): LoginViewModel
    }

    /**
     * Starts a sign-in unless one is already loading (LoginStateObserver checks the state).
     */
    fun login(username: String, password: String) {
        withState(LoginStateObserver(this, username, password))
    }

    companion object : MvRxViewModelFactory<LoginViewModel, State> {

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): LoginViewModel {
            // The cast assumes the view model is requested from a fragment, and
            // fragment<LoginFragment>() assumes that fragment is LoginFragment. Its injected
            // factory must already be set.
            val fragment = (viewModelContext as FragmentViewModelContext).fragment<LoginFragment>()
            return fragment.viewModelFactory.create(state)
        }
    }
}
