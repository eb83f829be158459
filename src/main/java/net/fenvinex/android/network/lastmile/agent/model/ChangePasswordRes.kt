/*
 * Converts a change-password JSON reply into a result carrying the user, or throws. Moshi fills
 * Raw first, then Adapter.fromJson uses the success and error fields to pick which path to take.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.ErrorDto
import net.fenvinex.android.network.lastmile.common.model.UserDto

data class ChangePasswordRes(val user: UserDto) {
    data class Raw(
        @Json(name = "error")
        val error: ErrorDto? = null,
        @Json(name = "success")
        val success: Boolean? = null,
        @Json(name = "user")
        val user: UserDto? = null
    )

    class Adapter {
        @FromJson
        fun fromJson(raw: Raw): ChangePasswordRes {
            val success = raw.success ?: false
            return if (success || raw.error == null) {
                ChangePasswordRes(
                    raw.user ?: throw RemoteErrorException(raw.error)
                )
            } else throw RemoteErrorException(raw.error)
        }
    }
}
