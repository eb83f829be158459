package net.fenvinex.lastmile.riderplus

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import app.splash.nav.SplashArgs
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
        server.setMinAppVersion("9.0.0")
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get() as FragmentActivity
            val splashFragment = splash.supportFragmentManager.fragments.single()
            assertTrue(waitFor { splashFragment.childFragmentManager.findFragmentByTag("InvalidAppVersionDialogFragment") != null })
        } finally {
            server.setMinAppVersion("1.0.0")
        }
    }

    @Test
    fun grantingPermissionsGoesOnToTheNextScreen() {
        val next = ViewUtils.createMainIntent(app)
        val intent = Intent(app, PermissionActivity::class.java).putExtra(ViewUtils.ACTIVITY_ARGS, PermissionArgs(next))
        val activity = Robolectric.buildActivity(PermissionActivity::class.java, intent).setup().get()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA)
        activity.findViewById<Button>(R.id.submitButton)!!.performClick()
        assertEquals(MAIN_ACTIVITY, nextActivity(activity)!!.component!!.className)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun unauthorizedSessionIsLoggedOutAtStart() {
        LoggedInUserStore(app).setUser(storedRider(accessToken = "revoked"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MAIN_ACTIVITY, nextActivity(splash)!!.component!!.className)
        assertNull(LoggedInUserStore(app).getUser())
    }

    @Test
    fun internalAppLinkStartsTheAppOnItsTarget() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.delivery.example/permission"))
        val activity = Robolectric.buildActivity(DeeplinkActivity::class.java, link).setup().get()
        val next = nextActivity(activity)!!
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        val target = ViewUtils.parseArgsOrNull(next, SplashArgs::class.java)!!.next
        assertEquals(PermissionActivity::class.java.name, target.component!!.className)
    }
}
