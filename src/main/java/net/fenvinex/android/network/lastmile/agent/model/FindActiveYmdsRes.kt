/*
 * Moshi decodes the JSON into Raw, and the @FromJson adapter then converts it into the public
 * result.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.ActiveYmdDto
import net.fenvinex.android.network.lastmile.common.model.ErrorDto

data class FindActiveYmdsRes(
    val activeYmds: List<ActiveYmdDto>?,
) {
    data class Raw(
        @Json(name = "activeYmds") val activeYmds: List<ActiveYmdDto>?,
        @Json(name = "error") val error: ErrorDto? = null,
        @Json(name = "success") val success: Boolean? = null
    )

    // Unwraps the raw response, throwing when the server reports an error.
    class Adapter {
        @FromJson
        fun fromJson(raw: Raw): FindActiveYmdsRes {
            // Throws only when success isn't true and an error is present; a null success with no
            // error passes through.
            if (raw.success != true && raw.error != null) throw RemoteErrorException(raw.error)
            // A missing activeYmds throws IllegalArgumentException, but an empty list passes.
            return FindActiveYmdsRes(
                activeYmds = requireNotNull(raw.activeYmds),
            )
        }
    }
}
