/*
 * Robolectric tests that build the main activity under a growing sign-in state and check where it
 * sends the rider. The gate test builds a fresh activity after each change to permissions or the
 * stored user, and reads the class name of the next activity it starts. The map test seeds a
 * signed-in rider and checks the nav host's first destination and the drawer's name text.
 */
package net.fenvinex.lastmile.riderplus

import android.Manifest
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.sysavio.LoggedInUserStore
import net.fenvinex.lastmile.riderplus.domain.model.PasswordRenewalStatus
import net.fenvinex.lastmile.riderplus.presentation.activity.main.MainActivity
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.ViewUtils

@RunWith(RobolectricTestRunner::class)
class MainTest : AppTest() {

    /**
     * Grants location, phone-call and camera permissions on the shadow application, so later
     * builds pass the permission gate.
     */
    private fun grantPermissions() = shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA)

    /**
     * Creates, starts and resumes a new activity on each call, so each check sees the state stored
     * at that moment.
     */
    private fun startMain() = Robolectric.buildActivity(MainActivity::class.java, ViewUtils.createMainIntent(app)).setup().get()

    @Test
    fun mainScreenGatesRouteToPermissionsThenSignInThenOnboarding() {
        // Nothing granted and no user stored, so the permission activity comes first.
        assertEquals(PERMISSION_ACTIVITY, nextActivity(startMain())!!.component!!.className)

        grantPermissions()
        assertEquals(AUTH_ACTIVITY, nextActivity(startMain())!!.component!!.className)

        // With permissions granted, a stored rider whose password renewal has expired is sent to
        // the requirement activity rather than the map.
        LoggedInUserStore(app).setUser(storedRider(passwordRenewalStatus = PasswordRenewalStatus.EXPIRED))
        assertEquals(REQUIREMENT_ACTIVITY, nextActivity(startMain())!!.component!!.className)
    }

    @Test
    fun signedInRiderSeesMapWithDrawer() {
        grantPermissions()
        LoggedInUserStore(app).setUser(storedRider().copy(nameCertificationRequired = false, displayName = "Kim Minsu"))
        val main = startMain()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertEquals(R.id.inprogressOrderMapControllerFragment, host.navController.currentDestination!!.id)
        val drawer = main.supportFragmentManager.findFragmentById(R.id.drawerFragment) as DrawerFragment
        // Polled with waitFor, because the name text may not be set right after setup.
        assertTrue(waitFor { drawer.requireView().findViewById<TextView>(R.id.agentNameText)?.text == "Kim Minsu" })
    }

    companion object {
        const val PERMISSION_ACTIVITY = "net.fenvinex.lastmile.riderplus.presentation.activity.permission.PermissionActivity"
        const val AUTH_ACTIVITY = "net.fenvinex.lastmile.riderplus.presentation.activity.auth.AuthActivity"
        const val REQUIREMENT_ACTIVITY = "net.fenvinex.lastmile.riderplus.presentation.activity.requirement.RequirementActivity"
    }
}
