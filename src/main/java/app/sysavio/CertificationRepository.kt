/*
 * Asks the partner service for a verification code for a phone number, passing a reCAPTCHA token,
 * and returns the certification id from the reply.
 */
package app.sysavio

import app.repository.VerificationApi
import app.kis.di.DataSourcePair
import agent.service.injection.PartnerInfraService
import io.reactivex.Single
import net.fenvinex.android.network.lastmile.agent.model.UpdateCertificationReq
import util.toRxCall

class CertificationRepository(private val partnerInfraService: PartnerInfraService,
                              private val schedulerProvider: DataSourcePair) : VerificationApi {
    /**
     * Subscribes on the pair's primary source and observes on its main thread; a reply without a
     * certId fails the Single through ToCertificationId.
     */
    override fun requestCode(phoneNumber: String?, recaptchaToken: String?): Single<String> {
        return partnerInfraService.updateCertification(
                UpdateCertificationReq(phoneNumber, recaptchaToken), null
        ).map(ToCertificationId).subscribeOn(schedulerProvider.primarySource()).observeOn(schedulerProvider.mainThread).toRxCall()
    }
}
