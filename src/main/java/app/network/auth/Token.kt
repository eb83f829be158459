/*
 * Holds an access token with its expiry time, plus an optional refresh token and issue time.
 */
package app.network.auth

import java.util.Date

data class Token(
        val accessToken: String,
        val accessTokenExpireAt: Date,
        val refreshToken: String?,
        val issuedAt: Date?
)
