/*
 * Moshi reads the license certification response into Raw, and the adapter either returns the
 * optional certification or throws RemoteErrorException when an error comes without success.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.ErrorDto

data class DriverLicenseCertificationRes(
    val driverLicenseCertification: AgentDriverLicenseCertificationDto?,
) {
    data class Raw(
        @Json(name = "error") val error: ErrorDto? = null,
        @Json(name = "success") val success: Boolean? = null,
        @Json(name = "agentDriverLicenseCertification") val driverLicenseCertification: AgentDriverLicenseCertificationDto? = null,
    )

    class Adapter {
        @FromJson
        fun fromJson(raw: Raw): DriverLicenseCertificationRes {
            // A body with neither error nor success still returns, giving a null certification.
            if (!(raw.success == true) && raw.error != null) {
                throw RemoteErrorException(raw.error)
            }

            return DriverLicenseCertificationRes(
                driverLicenseCertification = raw.driverLicenseCertification,
            )
        }
    }
}
