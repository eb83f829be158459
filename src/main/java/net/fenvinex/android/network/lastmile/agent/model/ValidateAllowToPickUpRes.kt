/*
 * Turns the pickup validation response into a non-null allow flag or an exception. Moshi reads the
 * JSON into Raw, then Adapter.fromJson, once registered, checks it.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.ErrorDto

data class ValidateAllowToPickUpRes(
    val allowToPickUp: Boolean
) {
    data class Raw(
        @Json(name = "error")
        val error: ErrorDto? = null,
        @Json(name = "success")
        val success: Boolean? = null,
        @Json(name = "allowToPickup")
        val allowToPickUp: Boolean?
    )

    class Adapter {
        // Fails when the response reports an error or carries no flag.
        @FromJson
        fun fromJson(raw: Raw): ValidateAllowToPickUpRes {
            return if (raw.success == true || raw.error == null) {
                // Copied into a local val so the null check smart-casts it to a non-null Boolean;
                // a false value still succeeds.
                val allowToPickUp = raw.allowToPickUp
                if (allowToPickUp != null) {
                    ValidateAllowToPickUpRes(allowToPickUp)
                } else {
                    throw RemoteErrorException(
                        raw.error
                    )
                }
            } else {
                throw RemoteErrorException(
                    raw.error
                )
            }
        }
    }
}
