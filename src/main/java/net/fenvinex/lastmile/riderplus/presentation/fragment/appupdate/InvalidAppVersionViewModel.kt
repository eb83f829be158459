/*
 * Builds the view model behind InvalidAppVersionDialogFragment. MvRx calls the companion create,
 * which passes the initial State to the fragment's injected assisted factory, and that factory
 * supplies the AppUpdateManager. On construction the view model runs CheckAppUpdateInfo once
 * against the current State, whose appUpdateInfoAsync starts as Uninitialized.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.appupdate

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.google.android.play.core.appupdate.AppUpdateManager
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import app.mvrx.fragment.AsyncStateHolder
import app.appupdate.CheckAppUpdateInfo
import app.appupdate.InvalidAppVersionDialogFragment

class InvalidAppVersionViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    val appUpdateManager: AppUpdateManager
) : AsyncStateHolder<State>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: State): InvalidAppVersionViewModel
    }

    companion object : MvRxViewModelFactory<InvalidAppVersionViewModel, State> {

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): InvalidAppVersionViewModel? {
            // The cast throws ClassCastException unless the view model is requested from an
            // InvalidAppVersionDialogFragment, and that fragment's viewModelFactory must already
            // be injected.
            val fragment: InvalidAppVersionDialogFragment = (viewModelContext as FragmentViewModelContext).fragment()

            return fragment.viewModelFactory.create(state)
        }
    }

    init {
        withState(CheckAppUpdateInfo(this@InvalidAppVersionViewModel))
    }
}
