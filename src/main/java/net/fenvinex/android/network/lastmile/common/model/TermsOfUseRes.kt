/*
 * Unwraps the response envelope into a TermsOfUseRes holding the returned user, through
 * Adapter.fromJson.
 */
package net.fenvinex.android.network.lastmile.common.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json

data class TermsOfUseRes(
        val user: UserDto?
) {

    internal data class Raw(
            @Json(name = "success") val success: Boolean = false,
            @Json(name = "error") val error: ErrorDto? = null,
            @Json(name = "user") val user: UserDto? = null
    )

    internal class Adapter {

        @FromJson
        fun fromJson(raw: Raw): TermsOfUseRes? {
            // Throws RemoteErrorException unless success is true and user is present. Despite the
            // nullable return type, this method never returns null.
            if (!raw.success || raw.user == null) {
                throw RemoteErrorException(raw.error)
            }

            return TermsOfUseRes(
                    raw.user
            )
        }
    }
}
