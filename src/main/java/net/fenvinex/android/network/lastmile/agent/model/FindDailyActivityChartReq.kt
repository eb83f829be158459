/*
 * Request body holding one optional timestamp, sent under the JSON key requestedAt.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json
import java.util.Date

data class FindDailyActivityChartReq(
    @Json(name = "requestedAt") val requestedAt: Date?
)
