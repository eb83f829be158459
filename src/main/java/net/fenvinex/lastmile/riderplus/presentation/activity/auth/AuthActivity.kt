/*
 * Hosts the authentication navigation graph, but first checks permissions: if any are missing, it
 * launches the permission screen and stops setup. Otherwise it binds the toolbar to the nav
 * controller and adds a listener for destination changes. It also gives hosted fragments the nav
 * host and a way to send back a result.
 */
package net.fenvinex.lastmile.riderplus.presentation.activity.auth

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import app.mvrx.fragment.BaseActivity
import app.nav.result.NavHostProvider
import app.auth.nav.AuthNavigationListener
import app.auth.nav.PermissionIntentProvider
import kotlinx.android.synthetic.main.activity_auth.*
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.permission.PermissionFragment
import shared.extensions.android.ui.util.launchIntent
import shared.extensions.android.ui.util.sendResult

class AuthActivity : BaseActivity(), NavHostProvider {
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without the required permissions, hand off to the permission screen instead
        if (!PermissionFragment.hasPermissions(this)) {
            launchIntent(this, PermissionIntentProvider(this))
            // Returning here skips the layout and navigation setup, so navController and
            // appBarConfiguration stay uninitialized for this instance.
            return
        }

        setContentView(R.layout.activity_auth)

        setSupportActionBar(toolbar)

        // The nav host is in activity_auth, so this lookup must come after setContentView.
        navController = findNavController(R.id.navAuthHostFragment)
        appBarConfiguration = AppBarConfiguration(navController.graph)
        setupActionBarWithNavController(navController, appBarConfiguration)

        navController.addOnDestinationChangedListener(AuthNavigationListener(this, navController))
    }

    override fun onSupportNavigateUp(): Boolean = navController.navigateUp(appBarConfiguration)

    /**
     * Gives null if the container is missing or holds some other fragment type.
     */
    override fun getNavHostFragment(): NavHostFragment? = supportFragmentManager
        .findFragmentById(R.id.navAuthHostFragment) as? NavHostFragment

    /**
     * Results from hosted fragments go to sendResult with this activity.
     */
    override fun deliverResult(resultCode: Int, data: Bundle?) {
        sendResult(this, resultCode, data)
    }
}
