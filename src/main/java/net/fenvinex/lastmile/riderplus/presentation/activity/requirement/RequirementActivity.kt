/*
 * Gates entry to the requirement flow. It first checks the permissions that PermissionFragment
 * requires, then asks GetLoggedInUser for a user, and on the first check that fails it launches an
 * intent built by RequirementContextLambda and returns. Only when both checks pass does it set its
 * layout, toolbar and navigation graph, attach RequirementDestinationListener and act as
 * NavHostProvider for its host fragment.
 */
package net.fenvinex.lastmile.riderplus.presentation.activity.requirement

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_requirement.toolbar
import app.mvrx.fragment.BaseActivity
import app.auth.session.GetLoggedInUser
import app.nav.result.NavHostProvider
import app.requirement.nav.RequirementDestinationListener
import shared.extensions.android.ui.util.launchIntent
import shared.extensions.android.ui.util.sendResult
import unnamed.RequirementContextLambda
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.permission.PermissionFragment

class RequirementActivity : BaseActivity(), NavHostProvider {

    companion object

    /**
     * Read in onCreate right after super.onCreate, so it must be injected by then or the lateinit
     * access throws.
     */
    @Inject
    lateinit var getLoggedInUserUseCase: GetLoggedInUser

    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing permissions or a missing login redirect before any layout is set up
        if (!PermissionFragment.hasRequired(this)) {
            // The first argument is 0 here and 1 in the login case, and it is the only thing that
            // differs between the two redirects.
            launchIntent(this, RequirementContextLambda(0, this))

            return
        }

        val loggedIn = getLoggedInUserUseCase.execute()
        if (loggedIn == null) {
            launchIntent(this, RequirementContextLambda(1, this))

            return
        }

        setContentView(R.layout.activity_requirement)
        setSupportActionBar(toolbar)

        // navController and appBarConfiguration are set only on this path, and after either early
        // return they stay uninitialised.
        navController = findNavController(R.id.navRequirementHostFragment)

        appBarConfiguration = AppBarConfiguration(navController.graph)

        setupActionBarWithNavController(navController, appBarConfiguration)

        navController.addOnDestinationChangedListener(
            RequirementDestinationListener(
                this,
                navController
            )
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(appBarConfiguration)
    }

    override fun getNavHostFragment(): NavHostFragment? {
        return supportFragmentManager.findFragmentById(R.id.navRequirementHostFragment) as? NavHostFragment
    }

    override fun deliverResult(requestCode: Int, result: Bundle?) {
        sendResult(this, requestCode, result)
    }
}
