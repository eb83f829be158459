/*
 * Request body mapped by Moshi with current password, new password and username, where Moshi
 * leaves null fields out unless serializeNulls is set.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json

data class ChangePasswordReq(
        @Json(name = "currentPassword") val currentPassword: String?,
        @Json(name = "newPassword") val newPassword: String?,
        @Json(name = "username") val username: String?
)
