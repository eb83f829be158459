package app.agent.session

import app.channel.EventChannel
import app.channel.RemoteAgentLocationExpiredEvent
import app.repository.LoggedInUserRepository

class LoggedInUserInfoChannelHolder(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val channel: EventChannel<RemoteAgentLocationExpiredEvent>
)
