package net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.agreement

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import app.mvrx.fragment.AsyncStateHolder
import app.agreement.signing.SignAgreementsUseCase
import app.login.agreement.CertResultStateReducer
import app.login.agreement.LoginAgreementFragment
import app.login.agreement.SubmitStateHandler
import net.fenvinex.lastmile.riderplus.common.model.CertResult
import net.fenvinex.lastmile.riderplus.domain.model.AgreementSignPayload
import app.login.agreement.LoginAgreementViewModelFactory

class LoginAgreementViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    val signAgreementUseCase: SignAgreementsUseCase,
) : AsyncStateHolder<State>(initialState) {

    @AssistedInject.Factory
    interface Factory

    /**
     * Keeps the certification the rider just made, for the next submit.
     */
    fun setCertResult(certResult: CertResult) = setState(CertResultStateReducer(certResult))

    /**
     * Signs the payloads with the kept certification, unless a submit is already running.
     */
    fun submit(payloads: List<AgreementSignPayload>) = withState(SubmitStateHandler(this, payloads))

    companion object : MvRxViewModelFactory<LoginAgreementViewModel, State> {
        // Builds the view model with the use case provided by the hosting fragment's injected factory.
        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): LoginAgreementViewModel {
            // Throws ClassCastException unless the view model is created from a
            // LoginAgreementFragment context.
            val fragment = (viewModelContext as FragmentViewModelContext).fragment<LoginAgreementFragment>()
            // The fragment's viewModelFactory must be a LoginAgreementViewModelAssistedFactory, or
            // this cast throws.
            val factory = fragment.viewModelFactory as LoginAgreementViewModelFactory
            return LoginAgreementViewModel(state, factory.signAgreementUseCase.get())
        }

        /**
         * Returning null makes MvRx build State from the fragment arguments through its
         * LoginAgreementArgs constructor.
         */
        override fun initialState(viewModelContext: ViewModelContext): State? {
            return null
        }
    }
}
