/*
 * Moshi first parses the JSON envelope into Raw, then Adapter.fromJson turns it into an
 * UpdateAgentRes holding the agent. It throws RemoteErrorException when the server reports an
 * error or when no agent comes back.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.AgentDto
import net.fenvinex.android.network.lastmile.common.model.ErrorDto

data class UpdateAgentRes(
	val agent: AgentDto?
) {
	data class Raw(
		@Json(name = "error")
		val error: ErrorDto? = null,
		@Json(name = "success")
		val success: Boolean? = null,
		@Json(name = "agent")
		val agent: AgentDto? = null
	)
	
	class Adapter {
		@FromJson
		fun fromJson(raw: Raw): UpdateAgentRes {
			if (raw.success != true && raw.error != null) {
				throw RemoteErrorException(raw.error)
			}
			
			// This is also reached when success is false but error is null, so that case still
			// yields the agent. A missing agent throws, and the error passed along may then be
			// null.
			return UpdateAgentRes(
				agent = raw.agent ?: throw RemoteErrorException(raw.error)
			)
		}
	}
}
