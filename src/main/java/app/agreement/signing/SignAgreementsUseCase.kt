/*
 * Signs agreements on the server with up to three optional authentication numbers, then removes
 * those agreements from the stored logged-in user's pending login agreements.
 */
package app.agreement.signing

import app.repository.AgreementApi
import app.repository.LoggedInUserRepository
import kotlinx.coroutines.rx2.await
import net.fenvinex.lastmile.riderplus.domain.model.AgreementSignPayload

/**
 * Use case for signing the [AgreementSignPayload]s.
 */
class SignAgreementsUseCase(private val agreementRepository: AgreementApi,
                            private val loggedInUserRepository: LoggedInUserRepository) {

    suspend operator fun invoke(
            payloads: List<AgreementSignPayload>,
            firstAuthNumber: String?,
            secondAuthNumber: String?,
            thirdAuthNumber: String?
    ) {
        // The local update runs only after the server call completes; if await throws, the error
        // propagates and the stored user is left unchanged.
        agreementRepository.signAgreements(
                payloads,
                firstAuthNumber,
                secondAuthNumber,
                thirdAuthNumber
        ).await()
        // Drop the just-signed agreements from the user's pending login agreements
        loggedInUserRepository.updateLoggedInUser {
            // A set keeps each membership test cheap, and duplicate payload ids collapse into one.
            val signedAgreementIds = payloads.map { it.id }.toSet()
            // The receiver is copied with only loginAgreements replaced, so every other user field
            // keeps its value.
            copy(
                    loginAgreements = loginAgreements.filter { it.id !in signedAgreementIds }
            )
        }
    }
}
