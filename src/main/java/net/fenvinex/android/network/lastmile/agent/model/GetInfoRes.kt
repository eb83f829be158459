/*
 * Turns a decoded Raw response into GetInfoRes through a Moshi @FromJson adapter, rejecting server
 * errors and normalising the password-change fields. The flag and the status are derived together,
 * so a false flag always comes with UNNECESSARY and a true flag always comes with a non-null
 * status.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.ErrorDto

data class GetInfoRes(
    val needChangePassword: Boolean,
    val passwordRenewalStatus: PasswordRenewalStatusDto?
) {
    data class Raw(
        @Json(name = "error") val error: ErrorDto? = null,
        @Json(name = "needChangePassword") val needChangePassword: Boolean? = null,
        @Json(name = "passwordRenewalStatus") val passwordRenewalStatus: PasswordRenewalStatusDto? = null,
        @Json(name = "success") val success: Boolean? = null
    )

    class Adapter {

        @FromJson
        fun fromJson(raw: Raw): GetInfoRes {
            // Throws only when success is not true and an error body is present, so a response
            // with neither still passes.
            if(raw.success != true && raw.error != null) throw RemoteErrorException(raw.error)

            // A renewal status other than UNNECESSARY also requires a password change
            val needChangePassword =
                raw.needChangePassword == true ||
                (raw.passwordRenewalStatus != null && raw.passwordRenewalStatus != PasswordRenewalStatusDto.UNNECESSARY)

            // Status follows the derived flag: a false flag gives UNNECESSARY, and a true flag
            // with no status gives EXPIRED, e.g. needChangePassword=true with a null status.
            val passwordRenewalStatus =
                if(!needChangePassword) PasswordRenewalStatusDto.UNNECESSARY
                else (raw.passwordRenewalStatus ?: PasswordRenewalStatusDto.EXPIRED)

            return GetInfoRes(
                needChangePassword = needChangePassword,
                passwordRenewalStatus = passwordRenewalStatus
            )
        }

    }
}
