package app.agent.session

import app.channel.EventChannel
import app.channel.RemoteAgentLocationCreatedEvent
import app.repository.LoggedInUserRepository

class LoggedInUserStatusChannelHolder(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val channel: EventChannel<RemoteAgentLocationCreatedEvent>
)
