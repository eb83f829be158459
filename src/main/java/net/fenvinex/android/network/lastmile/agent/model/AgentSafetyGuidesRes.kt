/*
 * The Adapter's @FromJson method turns the Raw server envelope into AgentSafetyGuidesRes, keeping
 * only the guide list or throwing RemoteErrorException when the server reports an error.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.ErrorDto
import net.fenvinex.android.network.lastmile.common.model.SafetyGuideDto

data class AgentSafetyGuidesRes(
        val guides: List<SafetyGuideDto>?
) {

    data class Raw(
            @Json(name = "success") val success: Boolean?,
            @Json(name = "error") val error: ErrorDto?,
            @Json(name = "agentSafetyGuides") val guides: List<SafetyGuideDto>?
    )

    class Adapter {

        // Unwraps the raw response, throwing when the server reports an error
        @FromJson
        fun fromJson(raw: Raw): AgentSafetyGuidesRes {
            // If success is missing or false but there is no error object, the guides are still
            // returned, and they may be null.
            if (raw.success != true && raw.error != null) {
                throw RemoteErrorException(raw.error)
            }

            return AgentSafetyGuidesRes(raw.guides)
        }
    }
}
