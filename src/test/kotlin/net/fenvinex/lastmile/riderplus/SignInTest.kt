/*
 * Tests the way into the app before the main screen under Robolectric: the splash's version gate
 * and its handling of a revoked session, the permission screen, and the requirement screen's
 * forced password change, unauthorized answer and name certification. A last test covers deep-link
 * entry. Each test prepares the test server and the rider in LoggedInUserStore before building its
 * activity. It then acts through views and checks which activity starts next and whether the
 * stored user is kept or cleared. The raised minimum version is put back in finally so it cannot
 * outlast its test.
 */
package net.fenvinex.lastmile.riderplus

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import app.cert.CertJsBridge
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import app.requirement.nav.RequirementArgs
import app.splash.nav.SplashArgs
import net.fenvinex.lastmile.riderplus.domain.model.PasswordRenewalStatus
import net.fenvinex.lastmile.riderplus.presentation.activity.requirement.RequirementActivity
import org.robolectric.shadows.ShadowLooper
import app.sysavio.LoggedInUserStore
import net.fenvinex.lastmile.riderplus.presentation.activity.deeplink.DeeplinkActivity
import net.fenvinex.lastmile.riderplus.presentation.activity.permission.PermissionActivity
import net.fenvinex.lastmile.riderplus.presentation.activity.permission.PermissionArgs
import net.fenvinex.lastmile.riderplus.presentation.activity.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.ViewUtils

@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {

    @Test
    fun appBelowMinimumVersionGetsBlockingUpdateDialog() {
        // A minimum above the app's version makes the splash add InvalidAppVersionDialogFragment.
        // The finally resets it even when the assertion fails.
        server.setMinAppVersion("9.0.0")
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get() as FragmentActivity
            // single() asserts that the splash holds exactly one fragment; the dialog is looked
            // for in that fragment's child manager.
            val splashFragment = splash.supportFragmentManager.fragments.single()
            assertTrue(waitFor { splashFragment.childFragmentManager.findFragmentByTag("InvalidAppVersionDialogFragment") != null })
        } finally {
            server.setMinAppVersion("1.0.0")
        }
    }

    @Test
    fun grantingPermissionsGoesOnToTheNextScreen() {
        val next = ViewUtils.createMainIntent(app)
        // PermissionArgs carries the intent to start once permissions are held, here the main
        // intent, passed under ACTIVITY_ARGS.
        val intent = Intent(app, PermissionActivity::class.java).putExtra(ViewUtils.ACTIVITY_ARGS, PermissionArgs(next))
        val activity = Robolectric.buildActivity(PermissionActivity::class.java, intent).setup().get()
        // Granted after setup but before submit, so the click finds every permission held and goes
        // on to the next intent.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA)
        activity.findViewById<Button>(R.id.submitButton)!!.performClick()
        assertEquals(MAIN_ACTIVITY, nextActivity(activity)!!.component!!.className)
        // Besides starting the next screen, the activity finishes with RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun onboardingForcesPasswordChangeThenSignInAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA)
        // PasswordRenewalStatus.NEW is what makes the requirement screen ask for a new password.
        LoggedInUserStore(app).setUser(storedRider(passwordRenewalStatus = PasswordRenewalStatus.NEW).copy(nameCertificationRequired = false))
        val intent = Intent(app, RequirementActivity::class.java)
            .putExtra(ViewUtils.ACTIVITY_ARGS, RequirementArgs(ViewUtils.createMainIntent(app)))
        val activity = Robolectric.buildActivity(RequirementActivity::class.java, intent).setup().get()
        // Runs the posted work so the screen's inputs are in place before they are filled.
        ShadowLooper.idleMainLooper()
        activity.findViewById<EditText>(R.id.currentPasswordInput)!!.setText("pass1234")
        activity.findViewById<EditText>(R.id.newPasswordInput)!!.setText("newpass123")
        activity.findViewById<EditText>(R.id.newPasswordConfirmInput)!!.setText("newpass123")
        activity.findViewById<Button>(R.id.submitButton)!!.performClick()
        val success = dialogHolding(app.getString(R.string.request_password_change_success_dialog_title)) as AlertDialog
        // Clicks whichever of the three buttons is visible, so the test does not depend on the
        // slot the success dialog uses.
        listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL)
            .mapNotNull { success.getButton(it) }.first { it.visibility == View.VISIBLE }.performClick()
        val next = nextActivity(activity)
        // After the change the stored user is cleared and AuthActivity, named by string, is
        // started so the rider signs in again.
        assertEquals("net.fenvinex.lastmile.riderplus.presentation.activity.auth.AuthActivity", next!!.component!!.className)
        assertNull(LoggedInUserStore(app).getUser())
    }

    @Test
    fun unauthorizedAnswerShowsBlockingDialogThenLogsOutAndRestarts() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA)
        // The revoked token gives the password change request an unauthorized answer.
        LoggedInUserStore(app).setUser(storedRider(passwordRenewalStatus = PasswordRenewalStatus.NEW, accessToken = "revoked")
            .copy(nameCertificationRequired = false))
        val intent = Intent(app, RequirementActivity::class.java)
            .putExtra(ViewUtils.ACTIVITY_ARGS, RequirementArgs(ViewUtils.createMainIntent(app)))
        val activity = Robolectric.buildActivity(RequirementActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<EditText>(R.id.currentPasswordInput)!!.setText("pass1234")
        activity.findViewById<EditText>(R.id.newPasswordInput)!!.setText("newpass123")
        activity.findViewById<EditText>(R.id.newPasswordConfirmInput)!!.setText("newpass123")
        activity.findViewById<Button>(R.id.submitButton)!!.performClick()
        var alert: AlertDialog? = null
        // Takes the last AlertDialog still showing, since the shown list can also hold dismissed
        // ones; the also assigns it out of the condition.
        assertTrue(waitFor { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }.also { alert = it } != null })
        assertEquals(app.getString(R.string.error_resolution_fatal_unauthorized),
            alert!!.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // NEGATIVE clears the stored user and restarts the app at SplashActivity.
        alert!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertTrue(waitFor { LoggedInUserStore(app).getUser() == null })
        assertEquals(SplashActivity::class.java.name, nextActivity(activity)!!.component!!.className)
    }

    @Test
    fun nameCertificationPageResultIsSentToServer() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA)
        // Defaults are left as they are, and nameCertificationRequired is not switched off as in
        // the other tests, so the screen offers certification.
        LoggedInUserStore(app).setUser(storedRider())
        val intent = Intent(app, RequirementActivity::class.java)
            .putExtra(ViewUtils.ACTIVITY_ARGS, RequirementArgs(ViewUtils.createMainIntent(app)))
        val activity = Robolectric.buildActivity(RequirementActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<Button>(R.id.proceedButton)!!.performClick()
        var webView: WebView? = null
        assertTrue(waitFor { activity.findViewById<WebView>(R.id.webView)?.also { webView = it } != null })
        // A prefix match on the server's base URL, so anything after common/cert/form is accepted.
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith(server.baseUrl() + "common/cert/form"))
        // What the certification page's form does on submit.
        val bridge = shadowOf(webView).getJavascriptInterface("external") as CertJsBridge
        // Calls the JavaScript interface registered as external directly, as the page's submit
        // would. The stored user's nameCertificationRequired turning false shows the result
        // reached the server and its answer was stored.
        bridge.handleCertResult("S2ltIE1pbnN1fDE5OTAwMzE0fDAxMDEyMzQ1Njc4", "CN1")
        assertTrue(waitFor { LoggedInUserStore(app).getUser()?.nameCertificationRequired == false })
    }

    @Test
    fun unauthorizedSessionIsLoggedOutAtStart() {
        // At start the splash clears a revoked session and still goes on to MAIN_ACTIVITY, rather
        // than showing a dialog as on the requirement screen.
        LoggedInUserStore(app).setUser(storedRider(accessToken = "revoked"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MAIN_ACTIVITY, nextActivity(splash)!!.component!!.className)
        assertNull(LoggedInUserStore(app).getUser())
    }

    @Test
    fun internalAppLinkStartsTheAppOnItsTarget() {
        // The link opens DeeplinkActivity, which starts SplashActivity with SplashArgs whose next
        // intent targets PermissionActivity, so the splash runs before the linked screen.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.delivery.example/permission"))
        val activity = Robolectric.buildActivity(DeeplinkActivity::class.java, link).setup().get()
        val next = nextActivity(activity)!!
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        val target = ViewUtils.parseArgsOrNull(next, SplashArgs::class.java)!!.next
        assertEquals(PermissionActivity::class.java.name, target.component!!.className)
        // the filter admits only the paths the activity handles
        val handlers = { path: String -> app.packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW,
            Uri.parse("https://www.delivery.example$path")).addCategory(Intent.CATEGORY_BROWSABLE), 0).map { it.activityInfo.name } }
        assertEquals(listOf(DeeplinkActivity::class.java.name), handlers("/main/order/inprogress/map"))
        assertEquals(listOf(DeeplinkActivity::class.java.name), handlers("/auth"))
        assertEquals(emptyList<String>(), handlers("/main-notice/7"))
        assertEquals(emptyList<String>(), handlers("/authority"))
    }
}
