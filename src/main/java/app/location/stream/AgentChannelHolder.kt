/*
 * Holds a McashBalanceChangedEvent channel as one read-only property.
 */
package app.location.stream

import app.channel.EventChannel
import app.channel.McashBalanceChangedEvent

class AgentChannelHolder(val channel: EventChannel<McashBalanceChangedEvent>)
