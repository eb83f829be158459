/*
 * Turns a Moshi-decoded Raw QR pickup body into CheckQrPickupRes, or throws the server error when
 * one is reported without a success flag.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.ErrorDto

data class CheckQrPickupRes(
    val qrPickupEnabled: Boolean?,
    val qrNumber: String?,
) {
    data class Raw(
        @Json(name = "qrPickupEnabled") val qrPickupEnabled: Boolean? = null,
        @Json(name = "qrNumber") val qrNumber: String? = null,
        @Json(name = "error") val error: ErrorDto? = null,
        @Json(name = "success") val success: Boolean? = null,
    )

    class Adapter {
        @FromJson
        fun fromJson(raw: Raw): CheckQrPickupRes {
            // Throws only when success is not true and an error is present; success=false with no
            // error still returns, with both fields null.
            if (!(raw.success == true) && raw.error != null) {
                throw RemoteErrorException(raw.error)
            }

            return CheckQrPickupRes(
                qrPickupEnabled = raw.qrPickupEnabled,
                qrNumber = raw.qrNumber,
            )
        }
    }
}
