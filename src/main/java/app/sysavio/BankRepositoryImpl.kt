/*
 * Fetches the bank list from the bank-infra service and maps each entry to a domain Bank holding
 * its code and name, sending the request on the primary source scheduler and delivering the result
 * on the main thread.
 */
package app.sysavio

import agent.service.bank.BankInfraService
import app.kis.di.DataSourcePair
import app.repository.BankApi
import io.reactivex.Single
import io.reactivex.functions.Function
import net.fenvinex.android.network.lastmile.common.model.ListBanksRes
import net.fenvinex.lastmile.riderplus.domain.model.Bank

/**
 * 은행 API 리포지토리 구현
 * @param bankInfraService bank-infra 서비스로 API 요청을 보낼 클래스
 */
class BankRepositoryImpl(
    private val bankInfraService: BankInfraService,
    private val schedulerProvider: DataSourcePair
) : BankApi {

    override fun listBanks(): Single<List<Bank>> = bankInfraService
        .listBanks(null)
        .map(BankListMapper)
        .subscribeOn(schedulerProvider.primarySource())
        .observeOn(schedulerProvider.mainThread)

    private object BankListMapper : Function<ListBanksRes, List<Bank>> {
        override fun apply(res: ListBanksRes): List<Bank> {
            // A response whose banks list is null throws here through !!, and the Single emits
            // that exception as an error instead of a list.
            return res.banks!!.map { Bank(it.code, it.name) }
        }
    }
}
