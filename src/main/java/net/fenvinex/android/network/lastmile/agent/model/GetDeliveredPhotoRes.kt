/*
 * Moshi reads a delivered-photo reply into Raw, and Adapter.fromJson throws on an explicit server
 * error or returns the photo URL.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.ErrorDto

data class GetDeliveredPhotoRes internal constructor(
    val photoUrl: String?
) {
    internal data class Raw(
        @Json(name = "photoUrl") val photoUrl: String? = null,
        @Json(name = "error") val error: ErrorDto? = null,
        @Json(name = "success") val success: Boolean? = null
    )

    internal class Adapter {
        @FromJson
        fun fromJson(raw: Raw): GetDeliveredPhotoRes {
            if (raw.success != true && raw.error != null) {
                throw RemoteErrorException(raw.error)
            }
            // photoUrl is not checked, so a reply without it yields a result whose photoUrl is
            // null.
            return GetDeliveredPhotoRes(raw.photoUrl)
        }
    }
}
