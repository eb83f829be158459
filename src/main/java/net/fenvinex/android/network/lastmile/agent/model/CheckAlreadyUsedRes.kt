/*
 * Reads from a JSON reply whether a value is already used. Adapter.fromJson turns the parsed Raw
 * envelope into either CheckAlreadyUsedRes or a RemoteErrorException.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.ErrorDto

data class CheckAlreadyUsedRes(val alreadyUsed: Boolean) {
    data class Raw(
        @Json(name = "error")
        val error: ErrorDto? = null,
        @Json(name = "success")
        val success: Boolean? = null,
        @Json(name = "already-used")
        val alreadyUsed: Boolean? = null
    )

    class Adapter {
        @FromJson
        fun fromJson(raw: Raw): CheckAlreadyUsedRes {
            val success = raw.success ?: false
            // A missing success counts as false, so an error field throws only when success is not
            // true. A reply with success false and no error still passes.
            return if (success || raw.error == null) {
                CheckAlreadyUsedRes(
                    requireNotNull(raw.alreadyUsed)
                )
            } else throw RemoteErrorException(raw.error)
        }
    }
}
