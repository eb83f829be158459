/*
 * Exposes agreement data as RxJava streams. Each method calls AgreementInfraService and converts
 * the response, either through a mapper object or an inline mapping. It then subscribes on the
 * scheduler from schedulerProvider.primarySource() and delivers results on
 * schedulerProvider.mainThread. Login agreements and signing also pass through further wrappers,
 * toRxCall and ViewUtils.toRemoteCall, before being returned.
 */
package app.sysavio

import agent.service.agreement.AgreementInfraService
import app.kis.di.DataSourcePair
import app.repository.AgreementApi
import io.reactivex.Completable
import io.reactivex.Single
import net.fenvinex.android.network.lastmile.common.model.AgreementIdWithVersionDto
import net.fenvinex.android.network.lastmile.common.model.SignAgreementsReq
import net.fenvinex.lastmile.riderplus.domain.model.AgreementSignPayload
import net.fenvinex.lastmile.riderplus.domain.model.DorroTec
import net.fenvinex.lastmile.riderplus.domain.model.LoginAgreement
import net.fenvinex.lastmile.riderplus.domain.model.Token
import util.ViewUtils
import util.toRxCall

/**
 * 약관 Repository 구현체
 */
class AgreementRepositoryImpl(
    private val agreementInfraService: AgreementInfraService,
    private val schedulerProvider: DataSourcePair,
) : AgreementApi {

    /**
     * A null token sends a null access token instead of failing. LoginAgreementMapper throws on
     * missing fields, and RxJava turns that into an error of the returned Single.
     */
    override fun listLoginAgreements(token: Token?): Single<List<LoginAgreement>> {
        return agreementInfraService.getLoginAgreements(token?.accessToken)
                .map(LoginAgreementMapper)
                .subscribeOn(schedulerProvider.primarySource())
                .observeOn(schedulerProvider.mainThread)
                .toRxCall()
    }

    override fun listInformedAgreements(): Single<List<DorroTec>> {
        return agreementInfraService.getInformedAgreements(null)
                .map(DorroTecMapper)
                .subscribeOn(schedulerProvider.primarySource())
                .observeOn(schedulerProvider.mainThread)
    }

    /**
     * Sends every payload in one request and completes without a value, because ignoreElement
     * drops the response body.
     */
    override fun signAgreements(
        payloads: List<AgreementSignPayload>,
        agentId: String?,
        username: String?,
        deviceId: String?
    ): Completable {
        return agreementInfraService.signAgreements(
            SignAgreementsReq(
                versionsToSign = payloads.map {
                    // Builds one DTO per payload, in list order, so an empty payload list sends an
                    // empty versionsToSign.
                    AgreementIdWithVersionDto(
                        agreementId = it.id,
                        version = it.version,
                        agree = it.agree
                    )
                },
                certId = agentId,
                rectCert = username,
                certNum = deviceId
            ),
            null
        )
            .ignoreElement()
            .subscribeOn(schedulerProvider.primarySource())
            .observeOn(schedulerProvider.mainThread)
            .let { ViewUtils.toRemoteCall(it) }
    }
}
