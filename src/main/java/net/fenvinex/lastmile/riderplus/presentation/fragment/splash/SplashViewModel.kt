/*
 * Holds the splash state and is built through assisted injection. MvRx calls the companion's
 * create, which finds the hosting SplashFragment and hands the initial state to that fragment's
 * injected factory. The factory adds the session restorer and the app update manager.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.splash

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.google.android.play.core.appupdate.AppUpdateManager
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import app.mvrx.fragment.AsyncStateHolder
import app.auth.session.SessionRestorer
import app.splash.update.SplashFragment

class SplashViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    val splashUseCase: SessionRestorer,
    val appUpdateManager: AppUpdateManager
) : AsyncStateHolder<State>(initialState) {

    /**
     * The generated implementation pairs the assisted state with the injected dependencies.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: State): SplashViewModel
    }

    companion object : MvRxViewModelFactory<SplashViewModel, State> {

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): SplashViewModel {
            // The cast means this view model can only be requested from a fragment, and that
            // fragment must be a SplashFragment.
            val fragment = (viewModelContext as FragmentViewModelContext).fragment<SplashFragment>()
            return fragment.viewModelFactory.create(state)
        }
    }
}
