/*
 * Request body that names one announcement by its required id.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json

data class FindAnnouncementReq(
    @Json(name = "announcementId")
    val announcementId: Long
)
