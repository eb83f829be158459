/*
 * Hosts the permission navigation graph, with the toolbar acting as the action bar so that titles
 * and the up arrow follow the current destination. Each destination change goes to
 * PermissionDestinationListener. As a NavHostProvider it exposes the host fragment and forwards
 * results to sendResult.
 */
package net.fenvinex.lastmile.riderplus.presentation.activity.permission

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import kotlinx.android.synthetic.main.activity_permission.toolbar
import app.mvrx.fragment.BaseActivity
import app.nav.result.NavHostProvider
import app.permission.nav.PermissionDestinationListener
import shared.extensions.android.ui.util.sendResult
import net.fenvinex.lastmile.riderplus.R

class PermissionActivity : BaseActivity(), NavHostProvider {

    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before findNavController, because that call finds the host
        // fragment inside this layout.
        setContentView(R.layout.activity_permission)
        setSupportActionBar(toolbar)

        navController = findNavController(R.id.navPermissionHostFragment)

        // Built from the whole graph, so only the graph's start destination counts as top-level
        // and shows no up arrow.
        appBarConfiguration = AppBarConfiguration(navController.graph)

        navController.addOnDestinationChangedListener(
            PermissionDestinationListener(this, navController)
        )

        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(appBarConfiguration)
    }

    override fun getNavHostFragment(): NavHostFragment? {
        // Returns null, not an exception, when the id holds no fragment or holds a fragment of
        // another type.
        return supportFragmentManager.findFragmentById(R.id.navPermissionHostFragment) as? NavHostFragment
    }

    override fun deliverResult(requestCode: Int, result: Bundle?) {
        sendResult(this, requestCode, result)
    }
}
