package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.ErrorDto

data class DeliveredPhotoRequiredRes(
    val requiredDeliveredPhotoUpload: Boolean
) {
    /**
     * requiredDeliveredPhotoUpload is non-null with no default, so Moshi rejects a body that lacks
     * it, including error bodies, before the error check below runs.
     */
    data class Raw(
        @Json(name = "requiredDeliveredPhotoUpload") val requiredDeliveredPhotoUpload: Boolean,
        @Json(name = "error") val error: ErrorDto? = null,
        @Json(name = "success") val success: Boolean? = null,
    )

    class Adapter {
        @FromJson
        fun fromJson(raw: Raw): DeliveredPhotoRequiredRes {
            if (!(raw.success == true) && raw.error != null) {
                throw RemoteErrorException(raw.error)
            }

            return DeliveredPhotoRequiredRes(
                requiredDeliveredPhotoUpload = raw.requiredDeliveredPhotoUpload,
            )
        }
    }
}
