/*
 * Keeps a foreground service with a notification alive while a payment runs outside this app, and
 * keeps the KIS broadcast receiver registered for that time. run starts it. onCreate clears stale
 * responses from the shared KisResponseStore, hooks activity lifecycle callbacks, creates the
 * notification channel and registers KisResponseReceiver.responseReceiver. onStartCommand then
 * promotes the service to the foreground. As soon as any activity of this application resumes, the
 * service stops itself, and onDestroy unregisters the receiver and removes the notification.
 */
package net.fenvinex.lastmile.riderplus.presentation.service.kis

import util.ViewUtils
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import app.base.AppLog
import app.kis.store.KisResponseStore
import javax.inject.Inject
import net.fenvinex.lastmile.riderplus.R
import androidx.core.app.NotificationCompat
import dagger.android.DaggerService

/**
 * DaggerService injects the fields during super.onCreate, so they must not be used before that
 * call.
 */
class PaymentInProgressService : DaggerService() {

    /**
     * Whether onCreate registers and onDestroy unregisters depends on this instance's registered
     * flag.
     */
    @Inject
    lateinit var kisResponseReceiver: KisResponseReceiver

    @Inject
    lateinit var kisTransactionResponseQueue: KisResponseStore

    private val notificationManagerLazy: NotificationManager by lazy { getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    /**
     * Only resume matters here. When the user is back in any activity of this app, the service
     * stops, and through onDestroy this also unregisters the KIS receiver.
     */
    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityResumed(activity: Activity) {
            stopSelf()
        }

        override fun onActivityPaused(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) = Unit
        override fun onActivityDestroyed(activity: Activity) = Unit
    }

    /**
     * Title and body come from string resources. BigTextStyle repeats them so that long text can
     * show expanded.
     */
    private fun buildNotification(): Notification {
        val notificationContentTitle =
            getString(R.string.notification_payment_in_progress_message)
        val notificationContentText =
            getString(R.string.notification_payment_in_progress_description)

        val style = NotificationCompat.BigTextStyle()
        style.setBigContentTitle(notificationContentTitle)
        style.bigText(notificationContentText)

        // This channel id must match the channel created in onCreate, or on Android 8 and later
        // the notification is not shown.
        return NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID).run {
            setContentTitle(notificationContentTitle)
            setContentText(notificationContentText)
            setStyle(style)
            setColor(ViewUtils.getColorFromAttr(this@PaymentInProgressService, R.attr.colorPrimary))
            setSmallIcon(R.drawable.ic_notification)
            build()
        }
    }

    /**
     * stopForeground(true) drops the foreground state together with its notification. The cancel
     * with the same NOTIFICATION_ID also removes it from the notification manager.
     */
    private fun stopForegroundNotification() {
        stopForeground(true)
        notificationManagerLazy.cancel(NOTIFICATION_ID)
        AppLog.debug(TAG, "stop foreground service")
    }

    override fun onCreate() {
        super.onCreate()

        // 이전에 적재된 KIS 응답 Clear
        synchronized(kisTransactionResponseQueue) {
            // Clearing before the receiver is registered leaves only responses that arrive during
            // this service's lifetime, and the lock matches the receiver's add.
            kisTransactionResponseQueue.kisResponses.clear()
        }
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)

        // Channels exist only from Android 8. Low importance with sound, vibration and lights
        // disabled keeps the ongoing notification silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManagerLazy.run {
                val channel = NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    "샛별 배송 결제",
                    NotificationManager.IMPORTANCE_LOW
                ).apply {
                    lightColor = ViewUtils.getColorFromAttr(this@PaymentInProgressService, R.attr.colorPrimary)
                    description = "샛별 배송 결제"
                    lockscreenVisibility =
                        Notification.VISIBILITY_PUBLIC
                    setSound(null, null)
                    enableVibration(false)
                    enableLights(false)
                }
                createNotificationChannel(channel)
            }
        }

        // The receiver is registered on KisResponseReceiver's own context rather than the service.
        // Its filter takes only ACTION_MAIN, the one action parseResponse accepts.
        if (!kisResponseReceiver.registered) {
            val intentFilter = IntentFilter().apply {
                addAction(Intent.ACTION_MAIN)
            }

            kisResponseReceiver.context.registerReceiver(kisResponseReceiver.responseReceiver, intentFilter)
            kisResponseReceiver.registered = true
        }
    }

    override fun onDestroy() {
        // The flag check prevents unregisterReceiver from being called for a receiver that was
        // never registered, which would throw IllegalArgumentException.
        if (kisResponseReceiver.registered) {
            kisResponseReceiver.context.unregisterReceiver(kisResponseReceiver.responseReceiver)
            kisResponseReceiver.registered = false
        }
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
        stopForegroundNotification()
        super.onDestroy()

    }

    /**
     * Every start command calls startForeground, which a service started with
     * startForegroundService must do promptly. If the call throws, the notification is removed and
     * the service stops itself, which leads to onDestroy.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            startForeground(NOTIFICATION_ID, buildNotification())
            AppLog.debug(TAG, "start foreground service")
        } catch (ex: Exception) {
            AppLog.error(TAG, "startForeground failed", ex)
            AppLog.debug(TAG, "terminate")
            stopForegroundNotification()
            stopSelf()
        }
        // START_STICKY lets the system recreate the service after it is killed. Recreation runs
        // onCreate again and so clears the store.
        return START_STICKY
    }

    /**
     * Binding is not supported and always throws.
     */
    override fun onBind(intent: Intent?): IBinder? {
        throw UnsupportedOperationException("PaymentInProgressService should be started with 'startService(intent)' command")
    }

    companion object {
        private const val TAG = "PaymentInProgressService"
        private const val NOTIFICATION_ID = 1001
        private const val NOTIFICATION_CHANNEL_ID = "foreground_payment_in_progress"

        /** Starts the service in the foreground while the KIS app is in front. */
        @JvmStatic
        fun run(context: Context) {
            val intent = Intent(context, PaymentInProgressService::class.java)
            // On Android 8 and later the service must be started with startForegroundService,
            // which obliges onStartCommand to call startForeground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }
}
