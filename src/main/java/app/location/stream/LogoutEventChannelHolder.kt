/*
 * Keeps a NotifyPermissionAcquired channel in a single read-only property.
 */
package app.location.stream

import app.channel.EventChannel
import app.channel.NotifyPermissionAcquired

class LogoutEventChannelHolder(val channel : EventChannel<NotifyPermissionAcquired>)
