/*
 * Holds an OrderActionEvent channel as one read-only property.
 */
package app.location.stream

import app.channel.EventChannel
import app.channel.OrderActionEvent

class DeliveryChannelHolder(val channel: EventChannel<OrderActionEvent>)
