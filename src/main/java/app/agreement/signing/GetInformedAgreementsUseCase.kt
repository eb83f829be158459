/*
 * Fetches the informed agreements from the agreement API by suspending on its Rx2 result; invoking
 * the instance directly performs the same fetch.
 */
package app.agreement.signing

import app.repository.AgreementApi
import kotlinx.coroutines.rx2.await
import net.fenvinex.lastmile.riderplus.domain.model.DorroTec

/**
 * Use case for fetching the [DorroTec]s.
 */
class GetInformedAgreementsUseCase(private val agreementRepository: AgreementApi) {

    suspend fun fetchInformedAgreements(): List<DorroTec> {
        return agreementRepository.listInformedAgreements().await()
    }

    suspend operator fun invoke(): List<DorroTec> = fetchInformedAgreements()
}
