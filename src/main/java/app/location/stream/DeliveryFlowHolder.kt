/*
 * flow() returns the OrderSource channel's flow directly, adding no operators.
 */
package app.location.stream

import app.channel.EventChannel
import app.channel.OrderSource

class DeliveryFlowHolder(val channel: EventChannel<OrderSource>) {
  fun flow() = channel.flow
}
