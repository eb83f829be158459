/*
 * Forwards a remote-location-expired push to its event channel, but only when the push names the
 * agent of the current session.
 */
package app.agent.session

import app.channel.EventChannel
import app.channel.RemoteAgentLocationExpiredEvent
import app.repository.LoggedInUserRepository

class LoggedInUserInfoChannelHolder(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val channel: EventChannel<RemoteAgentLocationExpiredEvent>
) {
    /**
     * Publishes that the remote location of this agent was expired; a push for another agent than
     * the logged-in one is dropped.
     */
    operator fun invoke(agentId: Long) {
        // A null logged-in user makes this comparison unequal, so while nobody is logged in every
        // push is dropped.
        if (loggedInUserRepository.loggedInUser?.agentId != agentId) return
        channel.send(RemoteAgentLocationExpiredEvent(agentId))
    }
}
