/*
 * Sends a sign request for the current agreement through the view model's four-argument executor.
 * The request carries one payload, built from the agreement id, the selected content version and
 * the sign token, plus the cert fields from the stored certification result. The reducer records
 * each async result, clears the certification result on a name-certification-not-found failure,
 * and on success stores the sign token as agreed.
 */
package app.dorrotec.detail

import app.error.RemoteException2
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import net.fenvinex.lastmile.riderplus.domain.model.AgreementSignPayload
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.agreement.DorroTecDetailViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.agreement.State

suspend fun signAgreement(
    handler: DorroTecDetailViewModel.SignAsyncHandler,
    previousState: State
) {
    handler.viewModel.executeWithFourArgs(
        function = handler.viewModel.signAgreementsUseCase::invoke,
        arg1 = listOf(
            AgreementSignPayload(
                handler.viewModel.agreementId,
                previousState.selectedAgreementContent.version,
                handler.signToken
            )
        ),
        arg2 = previousState.certResult?.certId,
        arg3 = previousState.certResult?.recCert,
        arg4 = previousState.certResult?.certNum,
        reducer = { asyncRequest ->

            val newState = copy(signAsync = asyncRequest)

            val error = (asyncRequest as? Fail<*>)?.error
            // A missing name certification discards the stored certification result
            val certifiedState =
                if ((error as? RemoteException2)?.type == RemoteException2.RemoteErrorType.NAME_CERTIFICATION_NOT_FOUND) {
                    newState.copy(certResult = null)
                } else {
                    newState
                }

            if (asyncRequest is Success<*>) {
                certifiedState.copy(agreed = handler.signToken)
            } else {
                certifiedState
            }

        })

}
