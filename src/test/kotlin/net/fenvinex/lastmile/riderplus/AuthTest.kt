/*
 * Drives the sign-in screen through a successful login, a refused password, an unexpected server
 * status and the find-and-reset-password flow. Each test builds a fresh AuthActivity, types into
 * its fields by view id and clicks its buttons. The results are checked in three places: on
 * screen, in LoggedInUserStore and in the records the in-process server keeps, such as registered
 * devices and issued authentication numbers. Permissions are granted before every test, ahead of
 * building the screen.
 */
package net.fenvinex.lastmile.riderplus

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.auth.nav.AuthArgs
import app.sysavio.LoggedInUserStore
import net.fenvinex.lastmile.riderplus.presentation.activity.auth.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import util.ViewUtils

@RunWith(RobolectricTestRunner::class)
class AuthTest : AppTest() {

    @Before
    fun grantPermissions() {
        // This runs under @Before, so every permission listed is already granted when signInScreen
        // builds the activity.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA)
    }

    private fun signInScreen(): Activity {
        val intent = Intent(app, AuthActivity::class.java)
            .putExtra(ViewUtils.ACTIVITY_ARGS, AuthArgs(ViewUtils.createMainIntent(app)))
        // Idling the main looper runs posted work, so the form is in place before the test types
        // into it.
        return Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    /**
     * The !! makes a missing view fail at once, rather than letting the typing go unnoticed.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)
    private fun Activity.click(id: Int) = findViewById<Button>(id)!!.performClick()

    private fun logIn(activity: Activity, password: String) {
        activity.type(R.id.usernameInput, "rider1")
        activity.type(R.id.passwordInput, password)
        activity.click(R.id.loginButton)
    }

    @Test
    fun logInStoresRiderRegistersDeviceAndGoesOn() {
        val activity = signInScreen()
        logIn(activity, "pass1234")
        // If nothing starts within waitFor's window, nextActivity returns null and the !! fails
        // the test.
        assertEquals(MAIN_ACTIVITY, nextActivity(activity)!!.component!!.className)
        val rider = LoggedInUserStore(app).getUser()!!
        assertEquals("Kim Minsu", rider.displayName)
        // Device registration can finish after the screen change, so the server's device list is
        // polled rather than read once.
        assertTrue(waitFor { server.devicesOf("rider1").isNotEmpty() })
    }

    @Test
    fun wrongPasswordIsRefused() {
        val activity = signInScreen()
        logIn(activity, "wrong-password")
        var alert: AlertDialog? = null
        // The latest AlertDialog that is still showing is the one taken. Other dialogs, such as a
        // loading one, are skipped by the type filter.
        assertTrue(waitFor { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }.also { alert = it } != null })
        val message = alert!!.findViewById<android.widget.TextView>(android.R.id.message)!!.text
        assertEquals(app.getString(R.string.login_error_invalid_authentication), message.toString())
        assertNull(LoggedInUserStore(app).getUser())
    }

    @Test
    fun unexpectedServerAnswerToLogInShowsItsCode() {
        val activity = signInScreen()
        // The screen is built first, so only the login request meets the plain server that answers
        // 404 to everything.
        serverAnswers(404)
        logIn(activity, "pass1234")
        assertNotNull(dialogHolding(app.getString(R.string.error_resolution_network_undefined_error, 404, "").trim()))
        assertNull(LoggedInUserStore(app).getUser())
    }

    @Test
    fun findAndResetPasswordWithTheTextedNumber() {
        val activity = signInScreen()
        activity.click(R.id.findPasswordButton)
        ShadowLooper.idleMainLooper()
        activity.type(R.id.usernameInput, "rider1")
        activity.type(R.id.phoneNumberInput, "01012345678")
        activity.click(R.id.submitButton)
        // The authentication number field appears only after the first submit is accepted, so its
        // presence marks the next step.
        assertTrue(waitFor { activity.findViewById<EditText>(R.id.authenticationNumberInput) != null })
        // The number is read from the server's record, standing in for the text message the rider
        // would receive.
        val number = server.authNumber("rider1")
        assertNotNull(number)
        activity.type(R.id.authenticationNumberInput, number)
        activity.type(R.id.newPasswordInput, "fresh1234")
        activity.type(R.id.newPasswordConfirmInput, "fresh1234")
        activity.click(R.id.submitButton)
        // The login button is back once the reset is accepted. Logging in with "fresh1234" then
        // proves that the new password took effect on the server.
        assertTrue(waitFor { activity.findViewById<Button>(R.id.loginButton) != null })
        logIn(activity, "fresh1234")
        assertEquals(MAIN_ACTIVITY, nextActivity(activity)!!.component!!.className)
    }
}
