/*
 * Wraps two partner service calls as Completables that discard the response body. The first
 * changes a password through the first service. The second resets a password from a phone number
 * and verification code through partnerInfraServiceWithoutAuth. Both subscribe on the pair's
 * primary source and observe on its main thread.
 */
package app.sysavio

import agent.service.injection.PartnerInfraService
import agent.service.injection.PartnerInfraService2
import app.repository.AccountApi
import app.kis.di.DataSourcePair
import io.reactivex.Completable
import net.fenvinex.android.network.lastmile.agent.model.ChangePasswordReq
import net.fenvinex.android.network.lastmile.agent.model.ResetPasswordReq
import util.toRxCall

class PasswordRepository(
    private val partnerInfraService: PartnerInfraService,
    private val partnerInfraServiceWithoutAuth: PartnerInfraService2,
    private val schedulerProvider: DataSourcePair
) : AccountApi {
    /**
     * Sends a password change built from the current password, new password and username, passing
     * null as the service call's second argument.
     */
    override fun registerAccount(currentPassword: String, newPassword: String, username: String): Completable {
        return partnerInfraService.changePassword(ChangePasswordReq(currentPassword,
                newPassword, username), null)
                .toCompletable()
                .subscribeOn(schedulerProvider.primarySource())
                .observeOn(schedulerProvider.mainThread)
                .toRxCall()
    }

    /**
     * All three inputs may be null and reach ResetPasswordReq unchecked.
     */
    override fun updateAccount(phoneNumber: String?, verificationCode: String?, newPassword: String?): Completable {
        return partnerInfraServiceWithoutAuth.resetPassword(
                ResetPasswordReq(phoneNumber, verificationCode, newPassword)
        ).toCompletable()
                .subscribeOn(schedulerProvider.primarySource())
                .observeOn(schedulerProvider.mainThread)
                .toRxCall()
    }
}
