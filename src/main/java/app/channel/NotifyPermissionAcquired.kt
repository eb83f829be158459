package app.channel

/**
 * Sent when the rider has granted the permissions the app asked for.
 */
object NotifyPermissionAcquired
