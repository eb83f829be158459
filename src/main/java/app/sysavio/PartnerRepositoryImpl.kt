/*
 * Implements DriverApi on top of PartnerInfraService: agent and password replies are mapped into
 * domain models, the licence into a Maybe, and calls whose reply body is not needed into
 * Completables. Each chain subscribes on the primary scheduler and delivers on the secondary one,
 * then applies an error step: mapErrorToDomain for the licence, handleRemoteCall for the
 * Completables and handleAsyncResult for the Singles.
 */
package app.sysavio

import agent.service.injection.PartnerInfraService
import app.kis.di.DataSourcePair
import app.repository.DriverApi
import app.rx.errors.mapErrorToDomain
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import net.fenvinex.android.network.lastmile.common.model.BankAccountDto
import net.fenvinex.android.network.lastmile.common.model.BankDto
import net.fenvinex.android.network.lastmile.agent.model.UpdateMcashBankAccountReq
import net.fenvinex.lastmile.riderplus.domain.model.Agent
import net.fenvinex.lastmile.riderplus.domain.model.BankAccount
import net.fenvinex.lastmile.riderplus.domain.model.DriverLicenseCertification
import net.fenvinex.lastmile.riderplus.domain.model.Token
import net.fenvinex.lastmile.riderplus.domain.model.UserPasswordStatus
import util.handleAsyncResult
import util.handleRemoteCall

class PartnerRepositoryImpl(
    private val partnerInfraService: PartnerInfraService,
    private val schedulerProvider: DataSourcePair) : DriverApi {

    /**
     * With a null token the service call receives a null access token.
     */
    override fun getDriverLicense(token: Token?): Maybe<DriverLicenseCertification> {

        // Completes empty when the response carries no certification
        return partnerInfraService.getDriverLicenseCertification(token?.accessToken)
            .flatMapMaybe(DriverLicenseCertificationMapper)
            .subscribeOn(schedulerProvider.primarySource())
            .observeOn(schedulerProvider.secondarySource())
            .mapErrorToDomain()
    }

    /**
     * The request is built from the account's holder name, number and bank code and name, with the
     * password beside it; ignoreElement drops the reply, so only success or failure reaches the
     * caller.
     */
    override fun registerBankAccount(bankAccount: BankAccount, password: String): Completable {
        return partnerInfraService.registerMcashBankAccount(UpdateMcashBankAccountReq(
                BankAccountDto(
                    bankAccount.holderName,
                    bankAccount.number,
                    BankDto(
                        bankAccount.bank.code,
                        bankAccount.bank.name
                    )
                ),
                password
            ),
            null
        )
            .ignoreElement()
            .subscribeOn(schedulerProvider.primarySource())
            .observeOn(schedulerProvider.secondarySource())
            .handleRemoteCall()
    }

    /**
     * Like syncData and refreshSession, this discards the service reply and reports only
     * completion or failure.
     */
    override fun logoutAll(): Completable {
        return partnerInfraService.logoutAll(null)
            .ignoreElement()
            .subscribeOn(schedulerProvider.primarySource())
            .observeOn(schedulerProvider.secondarySource())
            .handleRemoteCall()
    }

    override fun syncData(): Completable {
        return partnerInfraService.syncData(null)
            .ignoreElement()
            .subscribeOn(schedulerProvider.primarySource())
            .observeOn(schedulerProvider.secondarySource())
            .handleRemoteCall()
    }

    override fun refreshSession(): Completable {
        return partnerInfraService.refreshSession(null)
            .ignoreElement()
            .subscribeOn(schedulerProvider.primarySource())
            .observeOn(schedulerProvider.secondarySource())
            .handleRemoteCall()
    }



    /**
     * AgentMapper runs inside map, so a NullPointerException from a missing required field arrives
     * as an error of the returned Single.
     */
    override fun getAgent(token: Token?): Single<Agent> {
        return partnerInfraService.getAgentInfo(
            token?.accessToken
        )
            .map(AgentMapper)
            .subscribeOn(schedulerProvider.primarySource())
            .observeOn(schedulerProvider.secondarySource())
            .handleAsyncResult()
    }

    /**
     * Reads the user info endpoint, not the agent one, and keeps only the password fields through
     * PasswordStatusMapper.
     */
    override fun getPasswordStatus(token: Token?): Single<UserPasswordStatus> {
        return partnerInfraService.getUserInfo(
            token?.accessToken
        )
            .map(PasswordStatusMapper)
            .subscribeOn(schedulerProvider.primarySource())
            .observeOn(schedulerProvider.secondarySource())
            .handleAsyncResult()
    }

}
