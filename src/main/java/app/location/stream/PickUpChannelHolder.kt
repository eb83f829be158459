/*
 * Holds a MyOrderCashPaymentCanceledEvent channel as one read-only property.
 */
package app.location.stream

import app.channel.EventChannel
import app.channel.MyOrderCashPaymentCanceledEvent

class PickUpChannelHolder(val channel: EventChannel<MyOrderCashPaymentCanceledEvent>)
