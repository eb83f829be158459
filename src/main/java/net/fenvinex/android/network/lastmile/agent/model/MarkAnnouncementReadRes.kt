/*
 * Decodes the reply to marking an announcement read: Moshi fills Raw, and the adapter returns the
 * announcement or throws RemoteErrorException.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.AnnouncementDto
import net.fenvinex.android.network.lastmile.common.model.ErrorDto

data class MarkAnnouncementReadRes(val announcement: AnnouncementDto) {
    internal data class Raw(
        @Json(name = "announcement") val announcement: AnnouncementDto? = null,
        @Json(name = "error") val error: ErrorDto? = null,
        @Json(name = "success") val success: Boolean? = null
    )

    internal class Adapter {
        @FromJson
        fun fromJson(raw: Raw): MarkAnnouncementReadRes {
            // The reply counts as a success only if an announcement is present and either success
            // is true or there is no error. Anything else throws, even when raw.error is null.
            if ((raw.success == true || raw.error == null) && raw.announcement != null) {
                return MarkAnnouncementReadRes(raw.announcement)
            }

            throw RemoteErrorException(raw.error)
        }
    }
}
