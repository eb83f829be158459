/*
 * Decodes the delivered-photo check into a non-null flag: Moshi fills Raw, then the adapter either
 * throws the reported server error or requires the flag to be present.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonDataException
import net.fenvinex.android.network.lastmile.common.model.ErrorDto

data class DeliveredPhotoRequiredRes(
    val requiredDeliveredPhotoUpload: Boolean
) {
    /**
     * requiredDeliveredPhotoUpload is nullable with a null default, so error bodies that lack it
     * still reach the error check below.
     */
    data class Raw(
        @Json(name = "requiredDeliveredPhotoUpload") val requiredDeliveredPhotoUpload: Boolean? = null,
        @Json(name = "error") val error: ErrorDto? = null,
        @Json(name = "success") val success: Boolean? = null,
    )

    class Adapter {
        @FromJson
        fun fromJson(raw: Raw): DeliveredPhotoRequiredRes {
            // The reported error is checked before the flag, so error bodies surface as
            // RemoteErrorException rather than as a missing-field failure.
            if (!(raw.success == true) && raw.error != null) {
                throw RemoteErrorException(raw.error)
            }

            return DeliveredPhotoRequiredRes(
                requiredDeliveredPhotoUpload = raw.requiredDeliveredPhotoUpload
                    ?: throw JsonDataException("Required value 'requiredDeliveredPhotoUpload' missing"),
            )
        }
    }
}
