/*
 * Checks what the app does at start-up under Robolectric. Once the application exists, it must
 * have created its notification channels and registered analytics collectors, and a logged-in
 * event for an on-duty rider must start the persistent service. The splash screen must route to
 * the main screen both with and without a stored rider, and it must show an unexpected server
 * status in a dialog. AppTest resets process state and starts a fresh server after every test, so
 * these checks do not depend on the order the tests run in.
 */
package net.fenvinex.lastmile.riderplus

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import app.analytics.Navigator
import app.channel.LoggedInEvent
import app.notification2.NotificationSound
import app.sysavio.LoggedInUserStore
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.presentation.activity.splash.SplashActivity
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

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {
    @Test
    fun appStartSetsUpChannelsAnalyticsAndRunsDutyServiceForRiderOnDuty() {
        // The ids are compared as sets, so channel order does not matter, but a channel that is
        // missing or extra fails the check.
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels.map { it.id }
        assertEquals(NotificationSound.values().map { it.id }.toSet(), channels.toSet())
        assertTrue(Navigator.collectors.isNotEmpty())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        app.loggedInSubscribeUseCase.channel.send(LoggedInEvent(storedRider(AgentStatus.ON_DUTY)))
        var started: Intent? = null
        // waitFor idles the main looper and retries up to 100 times with 100 ms sleeps, which
        // gives the service about ten seconds to start. The also keeps the intent, because
        // nextStartedService hands each started service out only once.
        assertTrue(waitFor { shadowOf(app).nextStartedService?.also { started = it } != null })
        assertEquals(PersistentService::class.java.name, started!!.component!!.className)
    }

    @Test
    fun splashWithoutStoredRiderRoutesToMainScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = nextActivity(splash)
        assertNotNull(next)
        assertEquals(MAIN_ACTIVITY, next!!.component!!.className)
        // Nothing is stored, so the route to the main screen was taken without signing anyone in.
        assertNull(LoggedInUserStore(app).getUser())
    }

    @Test
    fun splashShowsAnUnexpectedServerAnswerWithItsCode() {
        serverAnswers(404)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The message is formatted with an empty second argument and then trimmed, so a trailing
        // blank left by the format cannot stop dialogHolding from matching it.
        assertNotNull(dialogHolding(app.getString(R.string.error_resolution_network_undefined_error, 404, "").trim()))
    }

    @Test
    fun splashRefreshesStoredRiderFromServer() {
        // storedRider writes "stale name", agentId 0, nameCertificationRequired true and a null
        // licence status. Each assertion below therefore only passes if the splash screen replaced
        // that field with the server's answer.
        LoggedInUserStore(app).setUser(storedRider(AgentStatus.OFF_DUTY))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MAIN_ACTIVITY, nextActivity(splash)!!.component!!.className)
        val refreshed = LoggedInUserStore(app).getUser()!!
        assertEquals("Kim Minsu", refreshed.displayName)
        assertEquals(1001L, refreshed.agentId)
        assertEquals(false, refreshed.nameCertificationRequired)
        assertNotNull(refreshed.driverLicenseCertificationStatus)
    }
}
