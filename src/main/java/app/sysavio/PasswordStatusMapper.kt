/*
 * Reduces the user info response to the password state: whether a change is needed, and the
 * renewal status mapped from its network enum.
 */
package app.sysavio

import io.reactivex.functions.Function
import net.fenvinex.android.network.lastmile.agent.model.GetInfoRes
import net.fenvinex.android.network.lastmile.agent.model.PasswordRenewalStatusDto
import net.fenvinex.lastmile.riderplus.domain.model.PasswordRenewalStatus
import net.fenvinex.lastmile.riderplus.domain.model.UserPasswordStatus

object PasswordStatusMapper : Function<GetInfoRes, UserPasswordStatus> {
    override fun apply(response: GetInfoRes): UserPasswordStatus {
        return with(response) {
            // passwordRenewalStatus must be present, or the !! throws NullPointerException; the
            // when names each of the three constants.
            UserPasswordStatus(
                needChange = response.needChangePassword,
                renewalStatus = when (response.passwordRenewalStatus!!) {
                    PasswordRenewalStatusDto.EXPIRED -> PasswordRenewalStatus.EXPIRED
                    PasswordRenewalStatusDto.NEW -> PasswordRenewalStatus.NEW
                    PasswordRenewalStatusDto.UNNECESSARY -> PasswordRenewalStatus.UNNECESSARY
                }
            )
        }
    }
}
