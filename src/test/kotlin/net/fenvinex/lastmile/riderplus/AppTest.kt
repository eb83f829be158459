package net.fenvinex.lastmile.riderplus

import android.app.Activity
import android.content.Intent
import androidx.work.impl.WorkManagerImpl
import app.analytics.Navigator
import app.base.Analytics
import app.config.CollectorHolder
import app.network.client.ServerUrl
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser
import net.fenvinex.lastmile.riderplus.domain.model.PasswordRenewalStatus
import net.fenvinex.lastmile.riderplus.domain.model.Token
import net.fenvinex.lastmile.riderplus.presentation.activity.deeplink.DeeplinkActivity
import net.fenvinex.lastmile.riderplus.presentation.activity.splash.SplashActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import java.util.Date
import java.util.concurrent.Executor

/**
 * Runs the app under Robolectric against the backend stand-in, started in-process on a free port.
 */
abstract class AppTest {
    companion object {
        const val MAIN_ACTIVITY = "net.fenvinex.lastmile.riderplus.presentation.activity.main.MainActivity"
        lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty(ServerUrl.PROPERTY, server.baseUrl())
            // MvRx 1.5's state stores flush their queues on a new thread, and a withState block queued
            // while a setState runs can be served before the setState queued just ahead of it; run each
            // store's flush in the caller's thread (still one flush at a time) so each test sees the
            // order the code asks for.
            RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.from(Executor(Runnable::run)) }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    val app get() = RuntimeEnvironment.getApplication() as AgentApplication

    /** Each test starts the app anew in the same process: clear what the app sets up only once. */
    @After
    fun resetProcessState() {
        Analytics.tracker = null
        Navigator.collectors.clear()
        WorkManagerImpl.setDelegate(null)
        CollectorHolder.collector = null
    }

    fun waitFor(condition: () -> Boolean): Boolean {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (condition()) return true
            Thread.sleep(100)
        }
        return false
    }

    fun nextActivity(activity: Activity): Intent? {
        var next: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next
    }

    /** Opens an app link as the device does: DeeplinkActivity as the task root, the splash, then the screen it hands on to. */
    fun openLink(link: Intent): Activity {
        val deeplink = Robolectric.buildActivity(DeeplinkActivity::class.java, link).setup().get()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, nextActivity(deeplink)).setup().get()
        val target = nextActivity(splash)!!
        return Robolectric.buildActivity(Class.forName(target.component!!.className).asSubclass(Activity::class.java), target).setup().get()
    }

    /** A rider as the app stores it after signing in, with a session the server issued. */
    fun storedRider(
        status: AgentStatus = AgentStatus.OFF_DUTY,
        passwordRenewalStatus: PasswordRenewalStatus = PasswordRenewalStatus.UNNECESSARY,
        accessToken: String? = null
    ): LoggedInUser {
        val token = server.issueToken("rider1")
        return LoggedInUser(
            token = Token("Bearer ${accessToken ?: token["access_token"]}", Date(System.currentTimeMillis() + 3_600_000),
                token["refresh_token"] as String, Date()),
            userId = 1001, username = "rider1", partnerId = 0, agentId = 0, agentExternalId = "",
            displayName = "stale name", autoAssigningEnabled = false,
            passwordRenewalStatus = passwordRenewalStatus, loginAgreements = emptyList(),
            nameCertificationRequired = true, driverLicenseRequired = false,
            driverLicenseCertificationStatus = null, hasProfilePhoto = false, agentStatus = status, phoneNumber = null
        )
    }
}
