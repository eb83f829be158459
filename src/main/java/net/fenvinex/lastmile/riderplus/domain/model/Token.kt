/*
 * Access token with its expiry time, the refresh token and the issue time.
 */
package net.fenvinex.lastmile.riderplus.domain.model

import java.util.Date

data class Token(
    val accessToken: String,
    val accessTokenExpireAt: Date,
    val refreshToken: String,
    val issuedAt: Date
)
