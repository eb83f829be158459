/*
 * Turns the Moshi-parsed Raw envelope into a SystemStatusRes. Adapter.fromJson either returns the
 * status list or throws RemoteErrorException carrying the envelope's error.
 */
package net.fenvinex.android.network.lastmile.common.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json

data class SystemStatusRes(
        val systemStatuses: List<SystemStatusDto>?
) {

    internal data class Raw(
            @Json(name = "success") val success: Boolean = false,
            @Json(name = "systemStatuses") val systemStatuses: List<SystemStatusDto>? = null,
            @Json(name = "error") val error: ErrorDto? = null
    )

    internal class Adapter {

        @FromJson
        fun fromJson(raw: Raw): SystemStatusRes {
            // A missing success key defaults to false, so it fails like an explicit false. An
            // empty list still passes.
            if (!raw.success || raw.systemStatuses == null) {
                throw RemoteErrorException(raw.error)
            }

            return SystemStatusRes(
                    raw.systemStatuses
            )
        }
    }
}
