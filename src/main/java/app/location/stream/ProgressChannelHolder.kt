/*
 * Holds a LoggedInEvent channel as one read-only constructor property.
 */
package app.location.stream

import app.channel.EventChannel
import app.channel.LoggedInEvent

class ProgressChannelHolder(val channel: EventChannel<LoggedInEvent>)
