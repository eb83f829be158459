package app.agent.session

import app.channel.EventChannel
import app.channel.OrderSource
import app.repository.LoggedInUserRepository

class LoggedInUserChannelHolder2(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val channel: EventChannel<OrderSource>
)
