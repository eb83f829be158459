/*
 * Holds the submit progress for the password-change requirement screen and keeps the
 * password-change use case for it. The companion object builds the view model through MvRx, and
 * create takes the use case from the hosting fragment's factory.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.password

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import app.mvrx.fragment.AsyncStateHolder
import app.auth.session.ChangePassword
import app.passwordchange.RequestPasswordChangeFragment
import app.passwordchange.RequestPasswordChangeViewModelFactory

class RequestPasswordChangeViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    val changePasswordUseCase: ChangePassword,
) : AsyncStateHolder<State>(initialState) {

    @AssistedInject.Factory
    interface Factory

    companion object : MvRxViewModelFactory<RequestPasswordChangeViewModel, State> {
        // Builds the view model with the use case provided by the hosting fragment's injected factory.
        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): RequestPasswordChangeViewModel {
            // Assumes the view model is requested from a fragment; any other context makes this
            // cast throw.
            val fragment = (viewModelContext as FragmentViewModelContext).fragment<RequestPasswordChangeFragment>()
            val factory = fragment.viewModelFactory as RequestPasswordChangeViewModelFactory
            return RequestPasswordChangeViewModel(state, factory.changePasswordUseCase.get())
        }

        /**
         * With null returned here, MvRx creates the initial State itself.
         */
        override fun initialState(viewModelContext: ViewModelContext): State? {
            return null
        }
    }
}
