/*
 * Handles an agent status push by parsing the numeric agentId and refetching that agent on the
 * application scope. Each push cancels the previous job before launching a new one, so at most one
 * fetch from this handler is in flight.
 */
package app.push.handler

import app.agent.session.AgentFetchUseCase
import app.base.AppLog.debug
import app.base.AppLog.info
import app.event.handler.EventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AgentStatusChangedHandler(
    private val applicationScope: CoroutineScope,
    private val agentStatusChangedUseCase: AgentFetchUseCase
) : EventHandler {
    private var job: Job? = null

    override fun handle(data: Map<String, String>, sentTime: Long) {
        // getValue throws when agentId is absent and toLong throws on non-numeric text, so a
        // malformed push fails before any fetch starts.
        val agentId = data.getValue("agentId").toLong()
        job?.cancel()
        job = applicationScope.launch {
            try {
                agentStatusChangedUseCase.fetchAgent(agentId)
            } catch (e: Throwable) {
                debug(TAG, "Failed to fetch agentStatus", e)
            }
        }

        info(TAG, "data = $data, sendTime = $sentTime")
    }

    companion object {
        private const val TAG = "AgentStatusChangedHandler"
    }
}
