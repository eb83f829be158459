/*
 * Moshi request body that pairs a username with a phone number; userName maps to the key username.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json

data class SendAuthenticationNumberReq(
    @Json(name = "username")
    val userName: String?,
    @Json(name = "phoneNumber")
    val phoneNumber: String?
)
