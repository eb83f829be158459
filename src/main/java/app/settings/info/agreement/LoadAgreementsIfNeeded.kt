/*
 * Starts loading the informed agreements unless a load is already running: when agreementsAsync is
 * not Loading, it launches in the view model scope and stores each async result back into
 * agreementsAsync.
 */
package app.settings.info.agreement

import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.Loading
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.info.InfoSettingsViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.info.State

class LoadAgreementsIfNeeded(val viewModel: InfoSettingsViewModel) :
    Function1<State, Unit> {

    override fun invoke(state: State) {
        // Success and Fail also pass this check, so every call outside Loading fetches again.
        if (state.agreementsAsync !is Loading) {
            viewModel.viewModelScope.launch {
                viewModel.executeAsync(
                    function = viewModel.informedAgreementsUseCase::invoke,
                    reducer = { copy(agreementsAsync = it) }
                )
            }
        }
    }
}
