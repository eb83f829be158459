/*
 * Holds the re-send and reset request states for ResetPasswordFragment. MvRx builds the instance
 * through the companion, which takes the assisted Factory from the hosting ResetPasswordFragment.
 * Dagger supplies the two use cases, and MvRx supplies the initial state.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset

import app.auth.session.ChangePasswordDependencies
import app.auth.session.LoginUseCase2
import app.mvrx.fragment.AsyncStateHolder
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

/**
 * Sends the authentication number again (sendAuthenticationNumberUseCase) and resets the password
 * with it (resetPasswordUseCase).
 */
class ResetPasswordViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    val sendAuthenticationNumberUseCase: LoginUseCase2,
    val resetPasswordUseCase: ChangePasswordDependencies
) : AsyncStateHolder<State>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: State): ResetPasswordViewModel
    }

    /**
     * executeAsync for a three-argument function: the arguments are only captured.
     */
    suspend fun <A, B, C, V> executeAsync(
        function: suspend (A, B, C) -> V,
        p1: A,
        p2: B,
        p3: C,
        reducer: State.(Async<V>) -> State
    ) {
        // The call is wrapped in a suspend lambda with no parameters and passed to the
        // two-argument executeAsync of AsyncStateHolder. function runs only when that lambda runs,
        // and its result reaches State through reducer.
        executeAsync({ function(p1, p2, p3) }, reducer)
    }

    companion object : MvRxViewModelFactory<ResetPasswordViewModel, State> {

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): ResetPasswordViewModel {
            // This assumes a fragment context that hosts ResetPasswordFragment, whose factory is
            // already injected.
            val fragment = (viewModelContext as FragmentViewModelContext).fragment<ResetPasswordFragment>()
            return fragment.viewModelFactory.create(state)
        }
    }
}
