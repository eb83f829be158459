package net.fenvinex.lastmile.riderplus

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import androidx.work.impl.WorkManagerImpl
import app.analytics.Navigator
import app.base.Analytics
import app.channel.LoggedInEvent
import app.network.client.ServerUrl
import app.notification2.NotificationSound
import app.sysavio.LoggedInUserStore
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser
import net.fenvinex.lastmile.riderplus.domain.model.PasswordRenewalStatus
import net.fenvinex.lastmile.riderplus.domain.model.Token
import net.fenvinex.lastmile.riderplus.presentation.activity.splash.SplashActivity
import net.fenvinex.lastmile.riderplus.presentation.service.persistent.PersistentService
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        private const val MAIN_ACTIVITY = "net.fenvinex.lastmile.riderplus.presentation.activity.main.MainActivity"
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty(ServerUrl.PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication() as AgentApplication

    /** Each test starts the app anew in the same process: clear what the app sets up only once. */
    @After
    fun resetProcessState() {
        Analytics.tracker = null
        Navigator.collectors.clear()
        WorkManagerImpl.setDelegate(null)
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (condition()) return true
            Thread.sleep(100)
        }
        return false
    }

    private fun nextActivity(activity: Activity): Intent? {
        var next: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next
    }

    /** A rider as the app stores it after signing in, with a session the server issued. */
    private fun storedRider(status: AgentStatus): LoggedInUser {
        val token = server.issueToken("rider1")
        return LoggedInUser(
            token = Token("Bearer ${token["access_token"]}", Date(System.currentTimeMillis() + 3_600_000),
                token["refresh_token"] as String, Date()),
            userId = 1001, username = "rider1", partnerId = 0, agentId = 0, agentExternalId = "",
            displayName = "stale name", autoAssigningEnabled = false,
            passwordRenewalStatus = PasswordRenewalStatus.UNNECESSARY, loginAgreements = emptyList(),
            nameCertificationRequired = true, driverLicenseRequired = false,
            driverLicenseCertificationStatus = null, hasProfilePhoto = false, agentStatus = status, phoneNumber = null
        )
    }

    @Test
    fun appStartSetsUpChannelsAnalyticsAndRunsDutyServiceForRiderOnDuty() {
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels.map { it.id }
        assertEquals(NotificationSound.values().map { it.id }.toSet(), channels.toSet())
        assertTrue(Navigator.collectors.isNotEmpty())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        app.loggedInSubscribeUseCase.channel.send(LoggedInEvent(storedRider(AgentStatus.ON_DUTY)))
        var started: Intent? = null
        assertTrue(waitFor { shadowOf(app).nextStartedService?.also { started = it } != null })
        assertEquals(PersistentService::class.java.name, started!!.component!!.className)
    }

    @Test
    fun splashWithoutStoredRiderRoutesToMainScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = nextActivity(splash)
        assertNotNull(next)
        assertEquals(MAIN_ACTIVITY, next!!.component!!.className)
        assertNull(LoggedInUserStore(app).getUser())
    }

    @Test
    fun splashRefreshesStoredRiderFromServer() {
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
