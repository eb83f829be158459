/*
 * Starts agreement signing from a State snapshot. The signing use case runs in the view model's
 * scope with the agreement payloads and the certification fields, which are null when no result is
 * stored. SubmitAsyncReducer folds the outcome back into State.
 */
package app.login.agreement

import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.Loading
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.domain.model.AgreementSignPayload
import net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.agreement.LoginAgreementViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.agreement.State

class SubmitStateHandler(
   private val viewModel: LoginAgreementViewModel,
   private val loginAgreements: List<AgreementSignPayload>
) : (State) -> Unit {
   override fun invoke(state: State) {
      // Skips when a submit is already Loading, so repeated calls do not send duplicate requests.
      if (state.submitAsync !is Loading) {
         viewModel.viewModelScope.launch {
            val certResult = state.certResult
            viewModel.executeWithFourArgs(
               viewModel.signAgreementUseCase::invoke,
               loginAgreements,
               certResult?.certId,
               certResult?.recCert,
               certResult?.certNum,
               SubmitAsyncReducer
            )
         }
      }
   }

}
