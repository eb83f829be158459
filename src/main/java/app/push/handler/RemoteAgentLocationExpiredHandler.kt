/*
 * Passes the pushed agentId to remoteAgentLocationExpiredUseCase. Both lookup and conversion throw
 * on bad input: NoSuchElementException for a missing key and NumberFormatException for a
 * non-numeric value.
 */
package app.push.handler

import app.agent.session.LoggedInUserInfoChannelHolder
import app.base.AppLog
import app.event.handler.EventHandler

internal class RemoteAgentLocationExpiredHandler(
    private val remoteAgentLocationExpiredUseCase: LoggedInUserInfoChannelHolder,
) : EventHandler {
    companion object {
        private const val TAG = "RemoteAgentLocationExpiredHandler"
    }

    override fun handle(data: Map<String, String>, sentTime: Long) {
        val agentId = data.getValue("agentId").toLong()
        remoteAgentLocationExpiredUseCase(agentId)
        AppLog.debug(TAG, "data = $data, sentTime = $sentTime")
    }
}
