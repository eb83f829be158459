/*
 * Builds and posts expandable notifications whose channel, priority and sound are looked up per
 * channel id through the mappers. notify first makes sure the channel exists, which happens only
 * on Android O and later, then builds a big-text notification that is dismissed when tapped and
 * posts it through a NotificationManagerCompat that is created lazily. A channel is built only
 * once, because createChannel returns early when the system already has a channel with that id.
 */
package app.notification

import android.annotation.TargetApi
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Posts notifications, creating the notification channel on first use.
 */
class NotificationHelper<CI : ChannelId>(_context: Context,
                                         _channelFactory: ChannelMapper<CI>, _soundFactory: UriMapper<CI>, _priorityFactory: IntMapper<CI>, val iconResId: Int) {
    val context: Context
    val channelFactory: ChannelMapper<CI>
    val priorityFactory: IntMapper<CI>
    val soundFactory: UriMapper<CI>
    init {
        context = _context
        channelFactory = _channelFactory
        priorityFactory = _priorityFactory
        soundFactory = _soundFactory
    }

    /**
     * Created on first access, so constructing the helper does not touch the system notification
     * service.
     */
    val managerLazy: Lazy<NotificationManagerCompat> = lazy { NotificationManagerCompat.from(context) }
    val manager: NotificationManagerCompat
        get() = managerLazy.value

    @TargetApi(Build.VERSION_CODES.O)
    fun createChannel(channelId: CI) {
        // Devices before Android O have no notification channels, so nothing is created on them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val mgr: NotificationManagerCompat = manager
        val existing = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) mgr.getNotificationChannel(channelId.value) else null
        if (existing != null) return
        val channel = channelFactory.toChannel(channelId)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mgr.createNotificationChannel(channel)
        }
    }

    /**
     * The notification is posted with a null tag, so reusing an id replaces the notification shown
     * earlier under that id.
     */
    fun notify(channelId: CI, id: Int, contentIntent: PendingIntent?, title: String?, text: String?) {
        createChannel(channelId)
        val builder = NotificationCompat.Builder(context, channelId.value)
        builder.setSmallIcon(iconResId)
        builder.setContentTitle(title)
        builder.setContentText(text)
        builder.setContentIntent(contentIntent)
        builder.setAutoCancel(true)
        val style = NotificationCompat.BigTextStyle()
        style.setBigContentTitle(title)
        style.bigText(text)
        builder.setStyle(style)
        // Priority and sound are also set on the builder because on devices before Android O no
        // channel carries these settings.
        builder.setPriority(priorityFactory.toInt(channelId))
        builder.setSound(soundFactory.toUri(channelId))
        val notification: Notification = builder.build()
        val mgr: NotificationManagerCompat = manager
        // Notifications marked for the side channel are queued to the side channel and cancelled in the system manager.
        mgr.notify(null, id, notification)
    }

}
