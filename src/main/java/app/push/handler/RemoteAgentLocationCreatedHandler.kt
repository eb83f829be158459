/*
 * Forwards the pushed agentId to remoteAgentLocationCreatedUseCase. A missing key makes getValue
 * throw NoSuchElementException, and a non-numeric value makes toLong throw NumberFormatException;
 * both happen before the use case runs.
 */
package app.push.handler

import app.agent.session.LoggedInUserStatusChannelHolder
import app.base.AppLog
import app.event.handler.EventHandler

internal class RemoteAgentLocationCreatedHandler(
    private val remoteAgentLocationCreatedUseCase: LoggedInUserStatusChannelHolder,
) : EventHandler {
    companion object {
        private const val TAG = "RemoteAgentLocationCreatedHandler"
    }

    override fun handle(data: Map<String, String>, sentTime: Long) {
        val agentId = data.getValue("agentId").toLong()
        remoteAgentLocationCreatedUseCase(agentId)
        AppLog.debug(TAG, "data = $data, sentTime = $sentTime")
    }
}
