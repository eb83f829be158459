/*
 * Moshi reads an agent-stats reply into Raw, and Adapter.fromJson unwraps agentStats or throws
 * RemoteErrorException.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.AgentStatsDto
import net.fenvinex.android.network.lastmile.common.model.ErrorDto

data class GetAgentStatsRes internal constructor(
    val agentStats: AgentStatsDto?
) {
    internal data class Raw(
        @Json(name = "agentStats") val agentStats: AgentStatsDto? = null,
        @Json(name = "error") val error: ErrorDto? = null,
        @Json(name = "success") val success: Boolean? = null
    )

    internal class Adapter {
        @FromJson
        fun fromJson(raw: Raw): GetAgentStatsRes {
            // A null agentStats fails even when success is true, and passes raw.error, which may
            // then be null; success=false with error=null but stats present still succeeds.
            if ((raw.success != true && raw.error != null) || raw.agentStats == null) {
                throw RemoteErrorException(raw.error)
            }
            return GetAgentStatsRes(raw.agentStats)
        }
    }
}
