/*
 * Exercises what runs without a screen: several push messages handed to
 * AgentFirebaseMessagingService, a refreshed push token, PersistentService for on- and off-duty
 * riders, page-view upload and a remote config refetch. Each test signs in by writing a rider
 * straight into LoggedInUserStore and builds the service or activity it needs with Robolectric. It
 * then checks the notification posted under a given id, the stored rider, or what the server
 * received. Effects that reach the server on other threads are polled with waitFor.
 */
package net.fenvinex.lastmile.riderplus

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import app.config.CollectorHolder
import app.sysavio.LoggedInUserStore
import com.airbnb.mvrx.withState
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.presentation.activity.main.MainActivity
import net.fenvinex.lastmile.riderplus.presentation.service.fcm.AgentFirebaseMessagingService
import net.fenvinex.lastmile.riderplus.presentation.service.persistent.PersistentService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import util.ViewUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** What runs without a screen: push messages, the push token, the duty service, logs and remote config. */
@RunWith(RobolectricTestRunner::class)
class BackgroundTest : AppTest() {

    /**
     * A getter, so each access returns the NotificationManager of the app running now.
     */
    private val notifications get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun signIn(status: AgentStatus = AgentStatus.OFF_DUTY, agentId: Long = 0) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA)
        // Replaces storedRider's display name and certification flag with rider1's values on the
        // server. agentId stays 0 unless a test needs the rider to own orders.
        LoggedInUserStore(app).setUser(storedRider(status).copy(nameCertificationRequired = false, displayName = "Kim Minsu", agentId = agentId))
    }

    /** A phone on a working network (WorkManager's CONNECTED constraint wants a validated one). */
    private fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Attaches both capabilities to the current active network. INTERNET alone does not make
        // the network validated.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private fun startMain() = Robolectric.buildActivity(MainActivity::class.java, ViewUtils.createMainIntent(app)).setup().get()

    /**
     * A new service instance on each call, created but never started, so each push is handled as
     * if by a newly created service.
     */
    private fun fcm() = Robolectric.buildService(AgentFirebaseMessagingService::class.java).create().get()

    /**
     * Wraps the pairs in a data-only RemoteMessage and calls onMessageReceived directly, so
     * handling starts on the test thread before push returns.
     */
    private fun push(vararg data: Pair<String, String>) =
        fcm().onMessageReceived(RemoteMessage.Builder("rider@fcm.googleapis.com").setData(mapOf(*data)).build())

    /**
     * Formats a time with milliseconds and a numeric zone offset, the form sentAt takes in these
     * pushes.
     */
    private fun sentAt(millis: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.US).format(Date(millis))

    /**
     * Null when nothing was posted under that id. staleOrMalformedPushesAreDropped relies on this
     * to show pushes were ignored.
     */
    private fun posted(id: Int) = shadowOf(notifications).getNotification(id)

    @Test
    fun balancePushPostsMcashNotification() {
        signIn()
        push("event" to "MCASH_BALANCE_CHANGED", "entryType" to "DEPOSIT", "mainCategory" to "DELIVERY_FEE", "description" to "Delivery fee O-5004")
        val notification = posted(3)
        assertNotNull(notification)
        assertEquals("mcash", notification.channelId)
        assertEquals(app.getString(R.string.notification_description_mcash_balance_changed, "Delivery fee O-5004"),
            notification.extras.getCharSequence("android.text").toString())
    }

    @Test
    fun orderAssignedByOthersPushNotifiesRider() {
        signIn(AgentStatus.ON_DUTY, agentId = 1001)
        // the back office hands rider1 a second order
        server.setOrderField(5001, "riderId", 1001L)
        server.setOrderField(5001, "status", "ASSIGNED")
        server.setOrderField(5001, "assignedAt", "now")
        // modifiedBy is "1", not the signed-in agent id 1001, so the change counts as made by
        // someone else. previousOrderStatus gives the status the order left.
        push("event" to "ORDER_STATUS_CHANGED", "order" to server.orderJson(5001), "modifiedBy" to "1",
            "previousOrderStatus" to "SUBMITTED")
        val notification = posted(2)
        assertEquals(app.getString(R.string.notification_order_assigned_by_others_title), notification.extras.getCharSequence("android.title").toString())
        assertEquals(app.getString(R.string.notification_order_assigned_by_others_description, "Burger House Yeoksam"),
            notification.extras.getCharSequence("android.text").toString())
        // a tap opens the in-progress map with that order selected
        val map = (openLink(shadowOf(notification.contentIntent).savedIntent) as MainActivity).inprogressOrderMapFragment
        // The selection is read from the map view model's state, which MvRx updates
        // asynchronously. It is polled until the order carried by the tapped notification is
        // selected.
        assertTrue(waitFor { withState(map.viewModel) { it.selectedOrderId } == 5001L })
    }

    @Test
    fun forceLogoutPushSignsOutAndTellsWhy() {
        signIn()
        // A sentAt one second after now is later than the sign-in, so this logout applies. The
        // stale case below uses one minute before now.
        push("event" to "FORCE_LOGOUT", "cause" to "PARTNER_CHANGED", "sentAt" to sentAt(System.currentTimeMillis() + 1000))
        // Checked right after push returns, with no polling: the stored rider is already cleared
        // by the time onMessageReceived returns.
        assertNull(LoggedInUserStore(app).getUser())
        val notification = posted(4)
        assertEquals("account", notification.channelId)
        assertEquals(app.getString(R.string.notification_title_force_logout), notification.extras.getCharSequence("android.title").toString())
        assertEquals(app.getString(R.string.notification_description_force_logout_partner_changed),
            notification.extras.getCharSequence("android.text").toString())
    }

    @Test
    fun staleOrMalformedPushesAreDropped() {
        signIn()
        // a forced logout sent before this sign-in does not end it
        push("event" to "FORCE_LOGOUT", "cause" to "ETC", "sentAt" to sentAt(System.currentTimeMillis() - 60_000))
        assertNotNull(LoggedInUserStore(app).getUser())
        // an unknown event and a balance change without its entry type are logged and dropped
        push("event" to "NO_SUCH_EVENT")
        push("event" to "MCASH_BALANCE_CHANGED", "description" to "no type")
        // Ids 4 and 3 are where the tests above find the logout and balance notifications, so both
        // being empty means the pushes were dropped.
        assertNull(posted(4))
        assertNull(posted(3))
    }

    @Test
    fun newPushTokenRegistersDeviceWithServer() {
        signIn()
        // Writing the store directly registers no device. The list starts empty, so any device
        // that appears afterwards came from onNewToken.
        assertTrue(server.devicesOf("rider1").isEmpty())
        // Registration waits on the CONNECTED constraint, so the phone goes online before the
        // token arrives.
        online()
        fcm().onNewToken("token-after-refresh")
        assertTrue(waitFor { server.devicesOf("rider1").isNotEmpty() })
    }

    @Test
    fun dutyServiceShowsForegroundNotificationAndUploadsTraces() {
        signIn(AgentStatus.ON_DUTY)
        // Mirrors a started service: create, then startCommand with flags 0 and start id 1.
        val controller = Robolectric.buildService(PersistentService::class.java, Intent(app, PersistentService::class.java)).create().startCommand(0, 1)
        val service = controller.get()
        assertEquals(app.getString(R.string.persistent_service_notification_title),
            shadowOf(service).lastForegroundNotification.extras.getCharSequence("android.title").toString())

        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 37.5004; longitude = 127.0339; accuracy = 5f; time = System.currentTimeMillis()
        }
        // Feeds one GPS fix through the shadow LocationManager as if the device had reported it.
        // Its upload reaches the server asynchronously, so traces are polled for its latitude.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
        assertTrue(waitFor { server.traces().any { (it["lat"] as Number).toDouble() == 37.5004 } })
        // resetProcessState tears down activities only, so the service is destroyed here.
        controller.destroy()
    }

    @Test
    fun offDutyRiderGetsNoDutyService() {
        signIn(AgentStatus.OFF_DUTY)
        val service = Robolectric.buildService(PersistentService::class.java, Intent(app, PersistentService::class.java)).create().startCommand(0, 1).get()
        // For an off-duty rider the start command posts no foreground notification, and the
        // service stops itself.
        assertNull(shadowOf(service).lastForegroundNotification)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun pageViewsAreStoredThenUploadedToCollector() {
        signIn()
        // Opening the announcements entry records a page view, which is kept on the device until a
        // flush uploads it.
        startMain().findViewById<View>(R.id.announceButton).performClick()
        // the periodic flush's upload (PeriodicFlushWorker), run until the stored page view has gone up
        assertTrue(waitFor {
            // Each poll runs the collector's upload directly, with empty success and error
            // callbacks, instead of waiting for the periodic schedule. The check passes once the
            // server holds a body containing the page name.
            CollectorHolder.collector.collectUseCase.collect({}, {})
            server.collected().any { (it["body"] as String).contains("공지사항_리스트") }
        })
    }

    @Test
    fun remoteConfigChangedPushRefetches() {
        signIn()
        // Reading the count before the push makes the assertion mean exactly one fetch per
        // REMOTE_CONFIG_CHANGED push, whatever was fetched at startup.
        val before = FirebaseRemoteConfig.fetchCount
        push("event" to "REMOTE_CONFIG_CHANGED")
        assertEquals(before + 1, FirebaseRemoteConfig.fetchCount)
        // no "sms_template" default: the SMS dialog falls back to the bundled templates
        assertEquals("", FirebaseRemoteConfig.getInstance().getString("sms_template"))
        // The bundled template keys exist, so the fallback has templates to show.
        assertTrue(app.resources.getStringArray(R.array.sms_template_key).isNotEmpty())
    }
}
