/*
 * Runs a service that can only be started, never bound, and keeps a rider's location flowing while
 * the logged-in user meets the start conditions. onCreate registers a silent notification channel
 * on Android O and later, then activates agentTracer and starts dordaVelController. onDestroy
 * cancels location updates, stops the controller, inactivates the tracer and removes the
 * notification. Each onStartCommand checks the user and device first and stops the service if a
 * check fails. Otherwise it posts the foreground notification and asks locationUpdater for the
 * fastest updates.
 */
package net.fenvinex.lastmile.riderplus.presentation.service.persistent

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.Looper

import androidx.core.app.NotificationCompat

import com.google.android.gms.common.GoogleApiAvailability

import app.base.AppLog
import app.auth.session.RequiredLoggedInUser
import app.location.trace.LocationProgressUploader
import app.location.progress.LocationTracker

import dagger.android.DaggerService

import javax.inject.Inject

import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser
import net.fenvinex.lastmile.riderplus.presentation.activity.splash.SplashActivity

import util.ViewUtils

class PersistentService : DaggerService() {
    @Inject
    lateinit var requireLoggedInUserUseCase: RequiredLoggedInUser

    @Inject
    lateinit var locationUpdater: LocationTracker

    @Inject
    lateinit var agentTracer: LocationProgressUploader

    @Inject
    lateinit var dordaVelController: DordaVelController

    /**
     * Lazy, so the system service is looked up on first use, after the service context is
     * attached.
     */
    private val notificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Tapping the notification starts SplashActivity as a launcher entry. FLAG_UPDATE_CURRENT
     * reuses any pending intent with request code REQ_LUNCH_MAIN_ACTIVITY and updates its extras.
     * The channel CHANNEL_ID_FOREGROUND must already exist on Android O and later, and onCreate
     * makes it.
     */
    fun createForegroundNotification(): Notification {
        val title = getString(R.string.persistent_service_notification_title)
        val message = getString(R.string.persistent_service_notification_msg)
        val style = NotificationCompat.BigTextStyle().also {
            it.setBigContentTitle(title)
            it.bigText(message)
        }
        val launchIntent = PendingIntent.getActivity(
            this, REQ_LUNCH_MAIN_ACTIVITY,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(ComponentName(this, SplashActivity::class.java)),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        return NotificationCompat.Builder(this, CHANNEL_ID_FOREGROUND)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(style)
            .setContentIntent(launchIntent)
            .setColor(ViewUtils.getColorFromAttr(this, R.attr.colorPrimary))
            .setSmallIcon(R.drawable.ic_notification)
            .build()
    }

    /**
     * Binding throws, so clients must use startService; onStartCommand is the only entry point.
     */
    override fun onBind(intent: Intent?): IBinder? {
        throw UnsupportedOperationException("PersistentService should be started with 'startService(intent)' command")
    }

    override fun onCreate() {
        super.onCreate()

        // Notification channels exist only from API 26. onCreate runs before the first
        // onStartCommand, so the channel exists before startForeground posts to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID_FOREGROUND,
                    "새봄 배송앱 사용여부",
                    NotificationManager.IMPORTANCE_LOW//이 값을 기준으로 notification bar에 icon을 보여줄지 말지 결정한다.
                ).apply {
                    this.lightColor = ViewUtils.getColorFromAttr(this@PersistentService, R.attr.colorPrimary)
                    this.description = "새봄 배송앱 사용여부(메인화면의 on/off 버튼)"
                    this.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                    // Sound, vibration and lights are all off, so the ongoing notification stays
                    // silent.
                    this.setSound(null, null)
                    this.enableVibration(false)
                    this.enableLights(false)
                }
            )
        }

        // Each call here is undone in onDestroy: inactivate for activate, stop for start.
        agentTracer.activate()
        dordaVelController.start()

        AppLog.info("PersistentService", "PersistentService created")
    }

    override fun onDestroy() {
        AppLog.info("PersistentService", "PersistentService destroy")
        // Location updates are cancelled first, then the controller and tracer are shut down, and
        // the notification is removed last.
        locationUpdater.cancel()
        dordaVelController.stop()
        agentTracer.inactivate()
        stopForegroundService()
        super.onDestroy()
    }

    /**
     * Any Exception from requireLoggedInUser or from checkServiceStartConditions counts as a
     * failed start. The service then drops its notification and stops itself before touching
     * location.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            requireLoggedInUserUseCase.requireLoggedInUser().also {
                checkServiceStartConditions(this, it)
            }
        } catch (e: Exception) {
            AppLog.info("PersistentService", "terminate PersistentService")
            stopForegroundService()
            stopSelf()
            return START_STICKY
        }
        try {
            startForeground(ONGOING_SERVICE_NOTIFICATION_ID, createForegroundNotification())
            AppLog.info("PersistentService", "start foreground service")
        } catch (e: Exception) {
            AppLog.debug("PersistentService", "startForeground failed", e)
            AppLog.info("PersistentService", "terminate PersistentService")
            stopForegroundService()
            stopSelf()
        }
        locationUpdater.run {
            if (!ViewUtils.hasLocationPermission(context)) {
                throw LocationTracker.PermissionRequiredException()
            }
            val requestState = LocationTracker.RequestState.Requesting(LocationTracker.Priority.FASTEST)
            // Only a changed request state re-registers. A repeated start command whose state
            // compares equal to Requesting(FASTEST) leaves the running updates as they are.
            if (this.requestState != requestState) {
                this.requestState = requestState
                AppLog.info("LocationUpdater", "request location update with state:$requestState")
                // Removing the callback before requesting keeps a single registration of
                // locationCallback, which is delivered on the main looper.
                locationClient.removeLocationUpdates(locationCallback)
                locationClient.requestLocationUpdates(
                    requestState.requestType.toLocationRequest(),
                    locationCallback,
                    Looper.getMainLooper()
                )
            }
        }
        return START_STICKY
    }

    fun stopForegroundService() {
        // stopForeground(true) removes the notification, and the explicit cancel by
        // ONGOING_SERVICE_NOTIFICATION_ID clears it as well. Both the failure paths and onDestroy
        // call this method.
        stopForeground(true)
        notificationManager.cancel(ONGOING_SERVICE_NOTIFICATION_ID)
        AppLog.info("PersistentService", "stop foreground service")
    }

    companion object {
        private const val CHANNEL_ID_FOREGROUND = "foreground"
        private const val REQ_LUNCH_MAIN_ACTIVITY = 1
        /**
         * The same id is passed to startForeground and to cancel, so the two must stay equal.
         */
        private const val ONGOING_SERVICE_NOTIFICATION_ID = 1000

        /**
         * The checks run in order: Google Play services, then location permission, then agent
         * status. The first one that fails throws, and the caller treats any throw as a reason to
         * stop. For example, an OFF_DUTY user with Play services and permission passes the first
         * two checks and throws at the third.
         */
        fun checkServiceStartConditions(
            context: Context,
            loggedInUser: LoggedInUser
        ) {
            // check google play service
            val googlePlayStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
            // Any nonzero status from isGooglePlayServicesAvailable is treated as unavailable.
            if (googlePlayStatus != 0) {
                throw Exception("Stop service : Google play service is not available")
            }

            // check permission
            if (!ViewUtils.hasLocationPermission(context)) {
                AppLog.info("PersistentService", "Stop service : has no location permission")
                throw Exception("Stop service : has no location permission")
            }

            // check account status
            if (loggedInUser.agentStatus == AgentStatus.OFF_DUTY) {
                AppLog.info("PersistentService", "Stop service : invalid account status: ${loggedInUser.agentStatus}")
                throw Exception("Stop service : invalid account status: ${loggedInUser.agentStatus}")
            }
        }
    }
}
