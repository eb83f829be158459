/*
 * flow() returns the LoggedInUserUpdatedEvent channel's flow directly, adding no operators.
 */
package app.location.stream

import app.channel.EventChannel
import app.channel.LoggedInUserUpdatedEvent

class StatusFlowHolder(val channel: EventChannel<LoggedInUserUpdatedEvent>) {
  fun flow() = channel.flow
}
