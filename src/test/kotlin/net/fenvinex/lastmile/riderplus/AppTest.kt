package net.fenvinex.lastmile.riderplus

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.work.impl.WorkManagerImpl
import com.sun.net.httpserver.HttpServer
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import java.net.InetSocketAddress
import java.util.Date
import java.util.concurrent.Executor

/**
 * Runs the app under Robolectric against the backend stand-in, started in-process on a free port.
 */
abstract class AppTest {
    companion object {
        const val MAIN_ACTIVITY = "net.fenvinex.lastmile.riderplus.presentation.activity.main.MainActivity"

        /**
         * The running test's stand-in. Each test has its own, seeded afresh on a new port and started before
         * the app is, so what an earlier test left in flight can reach only that test's stopped one.
         */
        lateinit var server: StubServer

        private fun startNextServer() {
            server = StubServer.start(0)
            System.setProperty(ServerUrl.PROPERTY, server.baseUrl())
        }

        @BeforeClass
        @JvmStatic
        fun startServer() {
            startNextServer()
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

    /**
     * Each test starts the app anew in the same process: destroy the screens it left open, so their view
     * models' work and subscriptions end with it, clear what the app sets up only once, and give the next
     * test its own stand-in.
     */
    @After
    fun resetProcessState() {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        val activities = ActivityLifecycleMonitorRegistry.getInstance()
        for (stage in listOf(Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.STOPPED, Stage.CREATED)) {
            for (activity in activities.getActivitiesInStage(stage)) {
                if (stage == Stage.RESUMED) instrumentation.callActivityOnPause(activity)
                if (stage in listOf(Stage.RESUMED, Stage.PAUSED, Stage.STARTED)) instrumentation.callActivityOnStop(activity)
                instrumentation.callActivityOnDestroy(activity)
            }
        }
        ShadowLooper.idleMainLooper()
        Analytics.tracker = null
        Navigator.collectors.clear()
        WorkManagerImpl.setDelegate(null)
        CollectorHolder.collector = null
        plainServer?.stop(0)
        server.stop()
        startNextServer()
    }

    private var plainServer: HttpServer? = null

    /** Puts a plain server in the stand-in's place, on its port, that answers every request with [status] alone. */
    fun serverAnswers(status: Int) {
        val port = server.port()
        server.stop()
        plainServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { it.sendResponseHeaders(status, -1); it.close() }
            start()
        }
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

    /** The texts [view] and its children show, in order. */
    fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The showing dialog whose views hold [text], once it shows, or null. The step's dialog is not always the
     * latest one: a request the rider waits for shows the app's loading dialog, and the main screen shows its
     * own prompts, over or under it.
     */
    fun dialogHolding(text: String): Dialog? {
        var found: Dialog? = null
        waitFor {
            found = ShadowDialog.getShownDialogs().lastOrNull { d -> d.isShowing && texts(d.window?.decorView).any { it.contains(text) } }
            found != null
        }
        return found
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
