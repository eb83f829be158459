/*
 * Holds the certification State for CertFragment. MvRx builds it through the companion create,
 * which casts the context to a fragment context and uses CertFragment's injected assisted factory.
 * The fragment's JavaScript bridge reaches updateResult, and each public method hands the current
 * State to an action object together with recCert and certNum.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.cert

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import app.mvrx.fragment.AsyncStateHolder
import app.session.cert.CertLogoutUseCase
import app.cert.CertStateObserver
import app.cert.CertUpdateRetryAction

class CertViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    val updateCertResultUseCase: CertLogoutUseCase
) : AsyncStateHolder<State>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: State): CertViewModel
    }

    fun updateResult(recCert: String?, certNum: String?) {
        withState(CertUpdateRetryAction(this, recCert, certNum))
    }

    /**
     * Takes the same inputs as updateResult but runs CertStateObserver instead of
     * CertUpdateRetryAction.
     */
    fun sendUpdateResult(recCert: String?, certNum: String?) {
        withState(CertStateObserver(this, recCert, certNum))
    }

    companion object : MvRxViewModelFactory<CertViewModel, State> {
        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): CertViewModel? {
            val fragment: CertFragment = (viewModelContext as FragmentViewModelContext).fragment()

            return fragment.viewModelFactory.create(state)
        }
    }
}
