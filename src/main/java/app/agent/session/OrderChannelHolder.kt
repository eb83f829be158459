package app.agent.session

import app.channel.EventChannel
import app.channel.OrderUpdatesConfirmedEvent

class OrderChannelHolder(
    private val channel: EventChannel<OrderUpdatesConfirmedEvent>
)
