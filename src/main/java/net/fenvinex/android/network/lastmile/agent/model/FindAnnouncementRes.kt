/*
 * Moshi decodes the JSON into Raw, and the @FromJson adapter then builds FindAnnouncementRes,
 * whose announcement is never null when the adapter builds it.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.AnnouncementDto
import net.fenvinex.android.network.lastmile.common.model.ErrorDto

data class FindAnnouncementRes(
    val announcement: AnnouncementDto?
) {
    data class Raw(
        @Json(name = "announcement") val announcement: AnnouncementDto? = null,
        @Json(name = "error") val error: ErrorDto? = null,
        @Json(name = "success") val success: Boolean? = null
    )

    // Unwraps the raw response, throwing on a reported error or a missing announcement.
    class Adapter {
        @FromJson
        fun fromJson(raw: Raw): FindAnnouncementRes {
            if (raw.success != true && raw.error != null) throw RemoteErrorException(raw.error)
            // Reached when success is true or no error is present; a missing announcement then
            // throws with raw.error, which can be null here.
            if (raw.announcement == null) throw RemoteErrorException(raw.error)
            return FindAnnouncementRes(announcement = raw.announcement)
        }
    }
}
