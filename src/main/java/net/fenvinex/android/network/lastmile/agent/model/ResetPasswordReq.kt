/*
 * Password reset request body that Moshi writes as JSON.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json

/**
 * userName is sent under the lowercase key username.
 */
data class ResetPasswordReq(
    @Json(name = "username")
    val userName: String?,
    @Json(name = "authenticationNumber")
    val authenticationNumber: String?,
    @Json(name = "newPassword")
    val newPassword: String?
)
