/*
 * Moshi binds the snake_case token reply to Raw, then the Adapter's @FromJson method rejects
 * reported errors and copies the six token fields into GetTokenRes.
 */
package net.fenvinex.android.network.lastmile.common.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import java.util.Date

data class GetTokenRes(
    val accessToken: String?,
    val tokenType: String?,
    val refreshToken: String?,
    val expiresIn: Int,
    val scope: String?,
    val issuedAt: Date?
) {
    /**
     * Every field defaults to null, so any key may be missing from the JSON; fromJson checks which
     * ones are present.
     */
    data class Raw(
        @Json(name = "success") val success: Boolean? = null,
        @Json(name = "error") val error: ErrorDto? = null,
        @Json(name = "access_token") val accessToken: String? = null,
        @Json(name = "token_type") val tokenType: String? = null,
        @Json(name = "refresh_token") val refreshToken: String? = null,
        @Json(name = "expires_in") val expiresIn: Int? = null,
        @Json(name = "scope") val scope: String? = null,
        @Json(name = "issued_at") val issuedAt: Date? = null
    )

    class Adapter {
        // Fails on a reported error; every token field is required otherwise
        @FromJson
        fun fromJson(raw: Raw): GetTokenRes {
            // Either signal alone rejects the reply. Success false with no error object throws
            // with a null error.
            if (raw.success == false || raw.error != null) {
                throw RemoteErrorException(raw.error)
            }
            // requireNotNull throws IllegalArgumentException on the first missing field, so a
            // reply without scope fails here even though GetTokenRes allows null.
            return GetTokenRes(
                accessToken = requireNotNull(raw.accessToken),
                tokenType = requireNotNull(raw.tokenType),
                refreshToken = requireNotNull(raw.refreshToken),
                expiresIn = requireNotNull(raw.expiresIn),
                scope = requireNotNull(raw.scope),
                issuedAt = requireNotNull(raw.issuedAt)
            )
        }
    }
}
