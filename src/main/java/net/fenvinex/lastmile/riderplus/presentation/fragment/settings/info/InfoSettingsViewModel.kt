/*
 * Holds the info settings state and loads the agreements list. MvRx builds it through the
 * companion, which uses the fragment's injected assisted factory, so GetInformedAgreementsUseCase
 * comes from injection while MvRx supplies the state. Init then starts the first load.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.settings.info

import app.mvrx.fragment.AsyncStateHolder
import app.agreement.signing.GetInformedAgreementsUseCase
import app.settings.info.agreement.LoadAgreementsIfNeeded
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class InfoSettingsViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    val informedAgreementsUseCase: GetInformedAgreementsUseCase
) : AsyncStateHolder<State>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: State): InfoSettingsViewModel
    }

    companion object : MvRxViewModelFactory<InfoSettingsViewModel, State> {
        override fun create(viewModelContext: ViewModelContext, state: State): InfoSettingsViewModel {
            // Fails unless the view model is fragment-scoped, and the fragment's lateinit
            // viewModelFactory must already be injected.
            val fragment = (viewModelContext as FragmentViewModelContext).fragment<InfoSettingsFragment>()
            val factory = fragment.viewModelFactory
            return factory.create(state)
        }

        // null lets MvRx build the initial State itself.
        override fun initialState(viewModelContext: ViewModelContext): State? = null
    }

    init {
        loadAgreements()
    }

    fun loadAgreements() {
        // withState runs LoadAgreementsIfNeeded, built with this holder, against the current
        // state.
        withState(LoadAgreementsIfNeeded(this))
    }
}
