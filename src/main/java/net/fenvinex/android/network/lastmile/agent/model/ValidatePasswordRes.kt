/*
 * Turns a password-check reply into a matched flag or raises RemoteErrorException: Moshi parses
 * the JSON into Raw, then Adapter.fromJson converts it.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.ErrorDto

data class ValidatePasswordRes(val matched: Boolean) {

    @Suppress("unused")
    data class Raw(
        @Json(name = "error") val error: ErrorDto? = null,
        @Json(name = "success") val success: Boolean? = null,
        @Json(name = "matched") val matched: Boolean? = null,
    )

    class Adapter {
        @FromJson
        @Throws(RemoteErrorException::class)
        fun fromJson(raw: Raw): ValidatePasswordRes {
            // A reply counts as usable when success is true or error is absent, so success false
            // with error null and matched true still yields true, while a missing matched throws.
            if (raw.success == true || raw.error == null) {
                return ValidatePasswordRes(raw.matched ?: throw RemoteErrorException(raw.error))
            }
            throw RemoteErrorException(raw.error)
        }
    }
}
