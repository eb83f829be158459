/*
 * flow() returns the LoggedOutEvent channel's flow directly, adding no operators.
 */
package app.location.stream

import app.channel.EventChannel
import app.channel.LoggedOutEvent

class AgentStatusFlow(val channel: EventChannel<LoggedOutEvent>) {
  fun flow() = channel.flow
}
