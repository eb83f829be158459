/*
 * Holds a McashBalanceChangedEvent channel as one read-only constructor property.
 */
package app.agent.session

import app.channel.EventChannel
import app.channel.McashBalanceChangedEvent

class AgentEventHolder(val channel: EventChannel<McashBalanceChangedEvent>)
