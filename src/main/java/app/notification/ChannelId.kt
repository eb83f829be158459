package app.notification

/**
 * A notification channel the app posts on; [value] is the channel's id.
 */
interface ChannelId : Valued
