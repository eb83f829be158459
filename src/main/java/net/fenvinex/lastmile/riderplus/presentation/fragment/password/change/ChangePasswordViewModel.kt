/*
 * Runs the password change for ChangePasswordFragment: changePassword hands both passwords to a
 * ChangePasswordStateObserver through withState, and the result lands in
 * State.changePasswordAsync. The companion factory builds the view model with the ChangePassword
 * use case taken from the fragment's injected factory.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.password.change

import app.auth.session.ChangePassword
import app.changepassword.ui.ChangePasswordStateObserver
import app.changepassword.ui.ChangePasswordViewModelFactory
import app.mvrx.fragment.AsyncStateHolder
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class ChangePasswordViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    val changePasswordUseCase: ChangePassword
) : AsyncStateHolder<State>(initialState) {

    fun changePassword(currentPassword: String, newPassword: String) {
        // withState queues the request behind any pending state updates.
        // The observer writes Loading, then Success or Fail, into changePasswordAsync.
        withState(ChangePasswordStateObserver(this, currentPassword, newPassword))
    }

    companion object : MvRxViewModelFactory<ChangePasswordViewModel, State> {
        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): ChangePasswordViewModel {
            // Throws ClassCastException unless the view model is requested from a
            // ChangePasswordFragment's fragment scope.
            val fragment = (viewModelContext as FragmentViewModelContext).fragment<ChangePasswordFragment>()
            val listener = fragment.viewModelFactory as ChangePasswordViewModelFactory

            // The use case comes from the factory's provider each time the view model is created,
            // not from constructor injection here.
            return ChangePasswordViewModel(state, listener.provider.get())
        }
    }

    @AssistedInject.Factory
    interface Factory
}
