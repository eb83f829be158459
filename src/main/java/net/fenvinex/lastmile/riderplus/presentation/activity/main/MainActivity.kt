/*
 * Hosts the main navigation screen. onCreate first gates entry on the permission check and the
 * logged-in user's state, handing off to another intent and stopping when any check fails. Only
 * then does it wire up the toolbar, drawer and NavController. Deep-link URIs arrive through
 * MainArgs both at creation and in onNewIntent, and both paths go through navigateToDeepLink. The
 * in-progress order map fragment is held separately from the nav host, and the companion helpers
 * hide or show it and cap its lifecycle.
 */
package net.fenvinex.lastmile.riderplus.presentation.activity.main

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.transaction
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.android.material.appbar.AppBarLayout
import app.di.ResourceIds
import app.mvrx.fragment.BaseActivity
import app.nav.result.NavHostProvider
import app.main.nav.DrawerLockListener
import app.main.nav.MainDestinationListener
import app.main.nav.MainDrawerListener
import app.main.nav.MainNavigationListener
import app.auth.session.GetLoggedInUser
import app.media.PreferenceStore
import app.order.overlay.DordaVelDialog
import javax.inject.Inject
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.PasswordRenewalStatus
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerFragment
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment
import net.fenvinex.lastmile.riderplus.presentation.fragment.permission.PermissionFragment
import util.ViewUtils.canDrawOverlays
import shared.extensions.android.ui.util.launchIntent
import shared.extensions.android.ui.util.parseArgs
import shared.extensions.android.ui.util.sendResult
import kotlin.math.roundToInt
import unnamed.MainIntentFactory

class MainActivity : BaseActivity(), NavHostProvider, DrawerFragment.Callback {

    @Inject lateinit var getLoggedInUserUseCase: GetLoggedInUser
    @Inject lateinit var appConfig: PreferenceStore
    /**
     * Assigned in onCreate only after all entry checks pass; the companion helpers read it to hide
     * or show the map.
     */
    lateinit var inprogressOrderMapFragment: InprogressOrderMapFragment

    lateinit var navController: NavController
    lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * Built on first access, so it must not be read before setContentView. The app bar slides in
     * from one screen width to the right (translationX from widthPixels to 0) while fading from
     * alpha 0 to 1, and the same AnimatorSet is reused on every run.
     */
    val slideInAnimation by lazy {
        val translationInAnim = ObjectAnimator.ofFloat(
            findViewById<AppBarLayout>(ResourceIds.appbarLayout),
            "translationX",
            resources.displayMetrics.widthPixels.toFloat(), 0f
        )
        val alphaInAnim = ObjectAnimator.ofFloat(
            findViewById<AppBarLayout>(ResourceIds.appbarLayout),
            "alpha",
            0f, 1f
        )

        AnimatorSet().apply {
            playTogether(translationInAnim, alphaInAnim)
            // Setting the duration on the set applies it to both child animators, so they finish
            // together.
            duration = resources.getInteger(R.integer.config_navAnimTime).toLong()
        }
    }

    /**
     * Mirrors slideInAnimation: it moves the app bar from 0 to one screen width to the right while
     * fading it to transparent.
     */
    val slideOutAnimation by lazy {
        val translationOutAnim = ObjectAnimator.ofFloat(
            findViewById<AppBarLayout>(ResourceIds.appbarLayout),
            "translationX",
            0f, resources.displayMetrics.widthPixels.toFloat()
        )
        val alphaOutAnim = ObjectAnimator.ofFloat(
            findViewById<AppBarLayout>(ResourceIds.appbarLayout),
            "alpha",
            1f, 0f
        )

        AnimatorSet().apply {
            playTogether(translationOutAnim, alphaOutAnim)
            duration = resources.getInteger(R.integer.config_navAnimTime).toLong()
        }
    }

    override fun onBackPressed() {
        val drawerLayout = findViewById<DrawerLayout>(ResourceIds.drawerLayout)

        // Back closes an open start drawer first; the default back handling runs only when the
        // drawer is already closed.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            findViewById<DrawerLayout>(ResourceIds.drawerLayout).closeDrawer(Gravity.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each gate below sends the user elsewhere and returns before setContentView, so none of
        // the later views, listeners or fields are set up on those paths.
        if (!PermissionFragment.isGranted(this)) {
            launchIntent(this, MainIntentFactory(0, this))
            return
        }

        val loggedInUser = getLoggedInUserUseCase.execute()

        if (loggedInUser == null) {
            launchIntent(this, MainIntentFactory(1, this))
            return
        }
        // A user who still needs a password renewal or name certification, or who has any login
        // agreement pending, is also diverted.
        if (loggedInUser.passwordRenewalStatus != PasswordRenewalStatus.UNNECESSARY
            || loggedInUser.nameCertificationRequired
            || loggedInUser.loginAgreements.isNotEmpty()
        ) {
            launchIntent(this, MainIntentFactory(2, this))
            return
        }

        setContentView(R.layout.activity_main)
        inprogressOrderMapFragment = supportFragmentManager.findFragmentById(R.id.inprogressOrderMapFragment) as InprogressOrderMapFragment
        val args = parseArgs(intent, MainArgs::class.java)
        setSupportActionBar(findViewById(ResourceIds.toolbar))

        navController = findNavController(R.id.navHostFragment)

        val drawerLayout = findViewById<DrawerLayout>(ResourceIds.drawerLayout)
        // Passing the drawer layout makes the graph's start destination show the drawer toggle
        // instead of an up arrow.
        appBarConfiguration = AppBarConfiguration(navController.graph, drawerLayout)
        setupActionBarWithNavController(navController, appBarConfiguration)

        // These three destination listeners are registered in this order and are called on every
        // destination change.
        navController.addOnDestinationChangedListener(MainNavigationListener(this))
        navController.addOnDestinationChangedListener(DrawerLockListener(this, navController))
        navController.addOnDestinationChangedListener(MainDestinationListener(this))

        findViewById<DrawerLayout>(ResourceIds.drawerLayout)
            .addDrawerListener(MainDrawerListener(this))

        // Runs only on a fresh start, because after recreation the NavController restores its own
        // back stack and navigating again would repeat the move.
        if (savedInstanceState == null) navigateToDeepLink(args.linkUri)

        // The drawer width is 78% of the screen width but never below the min-width dimension. For
        // example, a 1080 px screen gives 842 px, which is kept unless the minimum is larger.
        val maxDrawerWidth = (resources.displayMetrics.widthPixels * 0.78F).roundToInt()
        val minWidthRes = resources.getDimensionPixelSize(R.dimen.main_drawer_fragment_min_width)
        // The !! fails fast if the drawer fragment is missing from the layout; if its view or
        // layout params are null, nothing is changed.
        supportFragmentManager.findFragmentById(ResourceIds.drawerFragment)!!.view?.layoutParams = supportFragmentManager.findFragmentById(ResourceIds.drawerFragment)!!.view?.layoutParams?.apply {
            width = if (maxDrawerWidth < minWidthRes) {
                minWidthRes
            } else {
                maxDrawerWidth
            }
        }

        if (appConfig.isDordaVelEnabled) {
            // The dialog is shown only when the promotion flag has not been stored yet and the
            // overlay permission is not granted.
            val exposed = appConfig.preferences.getBoolean("order_overlay_promotion_exposed", false)
            if (!exposed && !canDrawOverlays(this)) {
                DordaVelDialog.show(supportFragmentManager, false)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Uses the same configuration as the action bar, so at the start destination it opens the
        // drawer instead of navigating up.
        return navController.navigateUp(appBarConfiguration)
    }

    override fun getNavHostFragment(): NavHostFragment? {
        // Returns null rather than throwing when the fragment is absent or of another type.
        return supportFragmentManager.findFragmentById(R.id.navHostFragment) as? NavHostFragment
    }

    override fun closeDrawer() {
        findViewById<DrawerLayout>(ResourceIds.drawerLayout).closeDrawer(Gravity.START)
    }

    override fun deliverResult(requestCode: Int, data: Bundle?) {
        sendResult(this, requestCode, data)
    }

    /**
     * Deep links delivered to the running activity are handled without the fresh-start check used
     * in onCreate; a null intent or link is ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val args = intent?.let { parseArgs(it, MainArgs::class.java) }
        navigateToDeepLink(args?.linkUri)
    }

    private fun navigateToDeepLink(uri: Uri?) {
        // URIs the graph cannot resolve are dropped here, so navigate is never called with them.
        uri ?: return
        if (!navController.graph.hasDeepLink(uri)) return

        /**
         * Pop back to the map controller before moving to the deep link destination.
         */
        val navOptions = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(R.id.inprogressOrderMapControllerFragment, false)
            .setEnterAnim(R.anim.nav_default_enter_anim)
            .setExitAnim(R.anim.nav_default_exit_anim)
            .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
            .build()
        // Single-top launch avoids stacking a second copy of a destination that is already on top
        // after the pop.
        navController.navigate(uri, navOptions)
    }

    companion object {

        @JvmStatic fun hideInprogressMap(activity: MainActivity) {
            // A finishing activity gets no new fragment transaction.
            if (activity.isFinishing) return

            activity.supportFragmentManager.transaction {
                hide(activity.inprogressOrderMapFragment)
                // Capping the lifecycle at STARTED pauses the hidden map while keeping it
                // attached, so it does not stay resumed behind other screens.
                setMaxLifecycle(activity.inprogressOrderMapFragment, Lifecycle.State.STARTED)
            }
        }

        @JvmStatic fun showInprogressMap(activity: MainActivity) {
            if (activity.isFinishing) return

            activity.supportFragmentManager.transaction {
                // The lifecycle is raised to RESUMED before showing, so the map resumes in the
                // same transaction that makes it visible.
                setMaxLifecycle(activity.inprogressOrderMapFragment, Lifecycle.State.RESUMED)
                show(activity.inprogressOrderMapFragment)
            }
        }

        @JvmStatic fun isNotMapDestination(activity: MainActivity, currentDestId: Int): Boolean {
            // Returns true for every destination except the map controller.
            if (currentDestId != R.id.inprogressOrderMapControllerFragment) {
                return true
            }
            return false
        }

    }

}
