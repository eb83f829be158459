/*
 * Groups a LoggedInUserRepository and a MyOrderCashPaymentCanceledEvent channel in one holder.
 */
package app.agent.session

import app.channel.EventChannel
import app.channel.MyOrderCashPaymentCanceledEvent
import app.repository.LoggedInUserRepository

class LoggedInUserChannelHolder(val loggedInUserRepository: LoggedInUserRepository, val channel: EventChannel<MyOrderCashPaymentCanceledEvent>)
