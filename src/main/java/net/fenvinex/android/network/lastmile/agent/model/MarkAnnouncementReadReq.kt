/*
 * Request body carrying one announcement's id under the key announcementId.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json

data class MarkAnnouncementReadReq(
    @Json(name = "announcementId") val announcementId: Long
)
