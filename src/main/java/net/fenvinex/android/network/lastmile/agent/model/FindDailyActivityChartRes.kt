/*
 * Moshi parses Raw, and Adapter.fromJson maps it to FindDailyActivityChartRes, raising
 * RemoteErrorException for a failed response that carries an error.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.AgentActivityStatsDto
import net.fenvinex.android.network.lastmile.common.model.ErrorDto

data class FindDailyActivityChartRes(
        val dailyChart: AgentActivityStatsDto?,
        val previousChart: AgentActivityStatsDto?
) {
    /**
     * Raw keeps success and error, which the result drops.
     */
    data class Raw(
        @Json(name = "dailyChart")
        val dailyChart: AgentActivityStatsDto?,
        @Json(name = "previousChart")
        val previousChart: AgentActivityStatsDto?,
        @Json(name = "error")
        val error: ErrorDto? = null,
        @Json(name = "success")
        val success: Boolean? = null
    )

    class Adapter {
        @FromJson
        @Throws(RemoteErrorException::class)
        fun fromJson(raw: Raw): FindDailyActivityChartRes {
            if (raw.success != true && raw.error != null) {
                throw RemoteErrorException(raw.error)
            }

            // Unlike the other responses, neither chart is checked, so either may be null in the
            // result. For example, {"success":false} without an error returns two null charts
            // instead of throwing.
            return FindDailyActivityChartRes(
                dailyChart = raw.dailyChart,
                previousChart = raw.previousChart
            )
        }
    }
}
