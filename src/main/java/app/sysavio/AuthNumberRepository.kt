/*
 * Implements the password API by sending an authentication-number request for the given username
 * and phone number to the partner-infra service, then exposing only completion or failure as a
 * Completable that runs on the primary source scheduler and delivers on the main thread.
 */
package app.sysavio

import agent.service.injection.PartnerInfraService2
import app.kis.di.DataSourcePair
import app.repository.PasswordApi
import io.reactivex.Completable
import net.fenvinex.android.network.lastmile.agent.model.SendAuthenticationNumberReq
import util.toV2Completable

/**
 * 인증번호 API 리포지토리 구현
 * @param partnerInfraServiceWithoutAuth partner-infra 서비스로 API 요청을 보낼 클래스
 */
class AuthNumberRepository(
    private val partnerInfraServiceWithoutAuth: PartnerInfraService2,
    private val schedulerProvider: DataSourcePair
) : PasswordApi {

    override fun changePassword(username: String, phoneNumber: String): Completable {

            // ignoreElement drops the response body so callers see only success or error, and
            // toV2Completable converts the result to the returned Completable type.
            return partnerInfraServiceWithoutAuth.sendAuthNumber(SendAuthenticationNumberReq(username, phoneNumber))
                .ignoreElement()
                .subscribeOn(schedulerProvider.primarySource())
                .observeOn(schedulerProvider.mainThread)
                .toV2Completable()
        }


}
