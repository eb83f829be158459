/*
 * Moshi parses the response body into Raw, whose fields are all nullable, and Adapter's @FromJson
 * method turns Raw into GetMyGiveUpPlanRes. A server error becomes RemoteErrorException; otherwise
 * elapsedTime, freeGiveUpOrderCount and the pricing list must be present, while
 * aiAssignedOrderFreeGiveUpTime may stay null.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.AgentGiveUpOrderPricingDto
import net.fenvinex.android.network.lastmile.common.model.ErrorDto

data class GetMyGiveUpPlanRes(
    val elapsedTime: Long,
    val freeGiveUpOrderCount: Int,
    val agentGiveUpOrderPricingList: List<AgentGiveUpOrderPricingDto>?,
    val aiAssignedOrderFreeGiveUpTime: Long?
) {

    data class Raw(
        @Json(name = "elapsedTime") val elapsedTime: Long?,
        @Json(name = "freeGiveUpOrderCount") val freeGiveUpOrderCount: Int?,
        @Json(name = "agentGiveUpOrderPricingList") val agentGiveUpOrderPricingList: List<AgentGiveUpOrderPricingDto>?,
        @Json(name = "aiAssignedOrderFreeGiveUpTime") val aiAssignedOrderFreeGiveUpTime: Long?,
        // error case
        @Json(name = "error") val error: ErrorDto? = null,
        @Json(name = "success") val success: Boolean? = null
    )

    class Adapter {
        @FromJson
        @Throws(RemoteErrorException::class)
        fun fromJson(r: Raw): GetMyGiveUpPlanRes {
            // This throws only when success is not true and an error is given. A body with success
            // false but no error falls through, and then any missing required field makes
            // requireNotNull throw IllegalArgumentException instead.
            if (r.success != true && r.error != null) throw RemoteErrorException(r.error)
            return GetMyGiveUpPlanRes(
                elapsedTime = requireNotNull(r.elapsedTime),
                freeGiveUpOrderCount = requireNotNull(r.freeGiveUpOrderCount),
                agentGiveUpOrderPricingList = requireNotNull(r.agentGiveUpOrderPricingList),
                aiAssignedOrderFreeGiveUpTime = r.aiAssignedOrderFreeGiveUpTime
            )
        }
    }
}
