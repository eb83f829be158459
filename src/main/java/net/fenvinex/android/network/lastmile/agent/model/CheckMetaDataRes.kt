/*
 * Unwraps version metadata from a JSON reply envelope. Moshi parses the reply into Raw before
 * Adapter.fromJson checks it.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.ErrorDto
import net.fenvinex.android.network.lastmile.common.model.MetaDataDto

data class CheckMetaDataRes(val version: MetaDataDto) {
    data class Raw(
        @Json(name = "error")
        val error: ErrorDto? = null,
        @Json(name = "success")
        val success: Boolean? = null,
        @Json(name = "version")
        val version: MetaDataDto? = null
    )

    class Adapter {
        @FromJson
        fun fromJson(raw: Raw): CheckMetaDataRes {
            val success = raw.success ?: false
            // The reply passes when success is true or no error is present. For example, success
            // true alongside an error object still returns a result rather than throwing.
            return if (success || raw.error == null) {
                CheckMetaDataRes(
                    raw.version ?: throw RemoteErrorException(raw.error)
                )
            } else throw RemoteErrorException(raw.error)
        }
    }
}
