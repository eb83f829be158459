/*
 * Request body that carries the password to be checked, serialized by Moshi.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json

data class ValidatePasswordReq(
    @Json(name = "password") val password: String?
)
