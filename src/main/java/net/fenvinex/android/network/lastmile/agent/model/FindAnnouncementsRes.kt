/*
 * Moshi fills the all-nullable Raw from JSON, then Adapter.fromJson turns it into
 * FindAnnouncementsRes. It raises the server error when one is reported; otherwise it copies each
 * field after checking that the field is present. Raw keeps success and error, which the result
 * drops.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.AnnouncementDto
import net.fenvinex.android.network.lastmile.common.model.ErrorDto

data class FindAnnouncementsRes(
    val announcements: List<AnnouncementDto>?,
    val hasNext: Boolean,
    val hasPrevious: Boolean,
    val totalItems: Int,
    val totalPages: Int
) {
    data class Raw(
        @Json(name = "announcements")
        val announcements: List<AnnouncementDto>? = null,
        @Json(name = "error")
        val error: ErrorDto? = null,
        @Json(name = "success")
        val success: Boolean? = null,
        @Json(name = "hasNext")
        val hasNext: Boolean? = null,
        @Json(name = "hasPrevious")
        val hasPrevious: Boolean? = null,
        @Json(name = "totalItems")
        val totalItems: Int? = null,
        @Json(name = "totalPages")
        val totalPages: Int? = null
    )

    class Adapter {
        @FromJson
        @Throws(RemoteErrorException::class)
        fun fromJson(raw: Raw): FindAnnouncementsRes {
            // Rejects only a failed response that carries an error; success false without an error
            // falls through to the checks below.
            if (raw.success != true && raw.error != null) {
                throw RemoteErrorException(raw.error)
            }

            // requireNotNull throws IllegalArgumentException on any absent field, so announcements
            // is never null here despite its nullable type.
            return FindAnnouncementsRes(
                announcements = requireNotNull(raw.announcements),
                hasNext = requireNotNull(raw.hasNext),
                hasPrevious = requireNotNull(raw.hasPrevious),
                totalItems = requireNotNull(raw.totalItems),
                totalPages = requireNotNull(raw.totalPages)
            )
        }
    }
}
