/*
 * Fetches the list of banks from BankApi on each call, suspending until the Rx result arrives;
 * errors propagate to the caller.
 */
package app.mcash

import app.repository.BankApi
import kotlinx.coroutines.rx2.await
import net.fenvinex.lastmile.riderplus.domain.model.Bank

class GetBankListUseCase(private val bankRepository: BankApi) {
    suspend fun getBankList(): List<Bank> {
        return bankRepository.listBanks().await()
    }
}
