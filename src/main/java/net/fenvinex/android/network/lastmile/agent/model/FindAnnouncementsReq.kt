/*
 * Paging request body in which page and size stay null unless set.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json

data class FindAnnouncementsReq(
    @Json(name = "page")
    val page: Int? = null,
    @Json(name = "size")
    val size: Int? = null
)
