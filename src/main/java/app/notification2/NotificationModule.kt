package app.notification2

/**
 * Holds no state: ChannelManagerProvider only takes an instance of it.
 */
class NotificationModule
