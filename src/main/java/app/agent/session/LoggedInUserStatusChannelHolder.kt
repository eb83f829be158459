/*
 * Forwards a remote-location-created push to its event channel, but only when the agent id matches
 * the session's agent.
 */
package app.agent.session

import app.channel.EventChannel
import app.channel.RemoteAgentLocationCreatedEvent
import app.repository.LoggedInUserRepository

class LoggedInUserStatusChannelHolder(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val channel: EventChannel<RemoteAgentLocationCreatedEvent>
) {
    /**
     * Publishes that the remote location of this agent was created; a push for another agent than
     * the logged-in one is dropped.
     */
    operator fun invoke(agentId: Long) {
        // With no logged-in user the left side is null and never equals agentId, so nothing is
        // sent.
        if (loggedInUserRepository.loggedInUser?.agentId != agentId) return
        channel.send(RemoteAgentLocationCreatedEvent(agentId))
    }
}
