/*
 * Request body carrying an optional start Date and end Date for the stats query.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json
import java.util.Date

data class GetAgentStatsReq(
    @Json(name = "startDate") val startDate: Date?,
    @Json(name = "endDate") val endDate: Date?
)
