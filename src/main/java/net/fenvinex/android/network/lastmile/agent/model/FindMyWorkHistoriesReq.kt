/*
 * Request body with an optional date range, sent as dateFrom and dateTo.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json
import java.util.Date

data class FindMyWorkHistoriesReq(
    @Json(name = "dateFrom") val dateFrom: Date?,
    @Json(name = "dateTo") val dateTo: Date?
)
