/*
 * Pairs an access token and a refresh token with the issue time and the access token's expiry
 * time.
 */
package net.fenvinex.lastmile.riderplus.data.entity

import java.util.Date

data class TokenEntity(
    val accessToken: String,
    val accessTokenExpireAt: Date,
    val refreshToken: String,
    val issuedAt: Date
)
