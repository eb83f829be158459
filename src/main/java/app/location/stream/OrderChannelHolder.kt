/*
 * Holds an OrderUpdatesConfirmedEvent channel as one read-only property.
 */
package app.location.stream

import app.channel.EventChannel
import app.channel.OrderUpdatesConfirmedEvent

class OrderChannelHolder(val channel: EventChannel<OrderUpdatesConfirmedEvent>)
