/*
 * Acts as a state callback that starts a certificate login when no update is already loading. The
 * login runs in the view model's coroutine scope through executeAsync, and each async result is
 * written into updateAsync.
 */
package app.cert

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.common.model.CertResult
import net.fenvinex.lastmile.riderplus.presentation.fragment.cert.CertViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.cert.State
import com.airbnb.mvrx.Loading
class CertStateObserver(
    val viewModel: CertViewModel,
    val certId: String?,
    val certCode: String?
) : Function1<State, Unit> {

    override fun invoke(state: State) {
        // Only start a new upload when one is not already running
        if (state.updateAsync !is Loading) {
            viewModel.viewModelScope.launch {
                // The first lambda builds a CertResult from the login outcome plus the id and code
                // that produced it, either of which may be null. The second lambda stores each
                // async value it receives in updateAsync.
                viewModel.executeAsync({
                    CertResult(
                        viewModel.updateCertResultUseCase.loginWithCert(certId, certCode),
                        certId,
                        certCode
                    )
                }, { copy(updateAsync = it) })
            }
        }
    }
}
