/*
 * Holds a NotifyPermissionAcquired channel as one read-only property.
 */
package app.location.stream

import app.channel.EventChannel
import app.channel.NotifyPermissionAcquired

class LogoutChannelHolder(val channel: EventChannel<NotifyPermissionAcquired>)
