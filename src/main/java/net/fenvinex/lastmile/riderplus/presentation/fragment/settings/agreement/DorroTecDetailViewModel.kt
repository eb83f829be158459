package net.fenvinex.lastmile.riderplus.presentation.fragment.settings.agreement

import androidx.lifecycle.viewModelScope
import app.dorrotec.detail.AgreementViewModel
import app.dorrotec.detail.signAgreement
import app.agreement.signing.SignAgreementsUseCase
import app.dorrotec.detail.CertResultStateUpdater
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.common.model.CertResult

/**
 * agreementId is assisted because it comes from the fragment's arguments, not from the injection
 * graph.
 */
class DorroTecDetailViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    @Assisted val agreementId: Long,
    val signAgreementsUseCase: SignAgreementsUseCase
) : AgreementViewModel<State>(initialState) {

    fun setCertResult(certResult: CertResult?) {
        setState(CertResultStateUpdater(certResult))
    }

    /**
     * Signs the selected version with the rider's choice ([agree]), using the stored certification
     * result if any.
     */
    fun submitAgreement(agree: Boolean) {
        withState { state ->
            // A signing request already in flight is not started again
            if (state.signAsync !is Loading) {
                // The launch is scoped to the ViewModel, so it is cancelled when the ViewModel is
                // cleared.
                viewModelScope.launch {
                    signAgreement(SignAsyncHandler(this@DorroTecDetailViewModel, agree), state)
                }
            }
        }
    }

    /**
     * One sign request: the view model and the choice it submits (stored as `agreed` once the
     * request succeeds).
     */
    class SignAsyncHandler(val viewModel: DorroTecDetailViewModel, val signToken: Boolean)

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: State, agreementId: Long): DorroTecDetailViewModel
    }

    companion object : MvRxViewModelFactory<DorroTecDetailViewModel, State> {
        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): DorroTecDetailViewModel {
            // The cast only holds when the ViewModel is created through fragmentViewModel in
            // DorroTecDetailFragment. Any other context throws a ClassCastException.
            val fragment = (viewModelContext as FragmentViewModelContext).fragment<DorroTecDetailFragment>()
            val agreement = fragment.args.agreement
            // The state comes from MvRx and the id from the fragment's args.
            return fragment.viewModelFactory.create(state, agreement.id)
        }
    }
}
