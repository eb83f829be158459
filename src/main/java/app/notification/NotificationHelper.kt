package app.notification

import android.annotation.TargetApi
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import p1.j.e.h
import p1.j.e.i
import p1.j.e.m

/**
 * Posts notifications, creating the notification channel on first use.
 */
class NotificationHelper<CI : ChannelId>(_context: Context,
                                         _channelFactory: ChannelMapper<CI>, _soundFactory: UriMapper<CI>, _priorityFactory: IntMapper<CI>, val iconResId: Int) {
    val context: Context
    val channelFactory: ChannelMapper<CI>
    val priorityFactory: IntMapper<CI>
    val soundFactory: UriMapper<CI>
    /**
     * The manager is built on first access, not in the constructor.
     */
    val managerLazy: Lazy<m> = lazy { m(context) }
    val manager: m
        get() = managerLazy.value

    @TargetApi(Build.VERSION_CODES.O)
    fun createChannel(channelId: CI) {
        // Notification channels exist only from API 26 (O); older devices skip channel setup
        // entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val mgr: m = manager
        val existing = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) mgr.b.getNotificationChannel(channelId.value) else null
        // An existing channel is left untouched, and toChannel runs only when it is absent.
        if (existing != null) return
        val channel = channelFactory.toChannel(channelId)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mgr.b.createNotificationChannel(channel)
        }
    }

    fun notify(channelId: CI, id: Int, contentIntent: PendingIntent?, title: String?, text: String?) {
        // On API 26+ a notification posted to a missing channel is not shown, so this runs first.
        createChannel(channelId)
        val builder = i(context, channelId.value)
        builder.u.icon = iconResId
        builder.e(title)
        builder.d(text)
        builder.f = contentIntent
        builder.c(true)
        val style = h()
        style.c(title)
        style.b(text)
        builder.h(style)
        // Priority and sound come from the mappers for this channel id.
        builder.i = priorityFactory.toInt(channelId)
        builder.g(soundFactory.toUri(channelId))
        val notification: Notification = builder.a()
        val mgr: m = manager
        // Notifications marked for the side channel are queued to the side channel and cancelled in the system manager.
        val extras = notification.extras
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            val task = m.a(mgr.a_5.packageName, id, null, notification)
            // Locking on m.f ensures the side-channel handler is created once, even across
            // threads.
            synchronized(m.f) {
                if (m.g == null) {
                    m.g = m.c(mgr.a_5.applicationContext)
                }
                m.g.c.obtainMessage(0, task).sendToTarget()
            }
            // The system manager never posts this id, since the side channel delivers it instead.
            mgr.b.cancel(null, id)
        } else {
            mgr.b.notify(null, id, notification)
        }
    }

    init {
        context = _context
        channelFactory = _channelFactory
        priorityFactory = _priorityFactory
        soundFactory = _soundFactory
    }
}
