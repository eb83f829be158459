/*
 * Hides the activity's action bar on the navigation graph's start destination and shows it on
 * every other destination, so it should be registered on the same NavController it is given. The
 * start check reads the constructor's controller, not the callback's controller parameter.
 */
package app.permission.nav

import android.os.Bundle
import androidx.navigation.NavController
import net.fenvinex.lastmile.riderplus.presentation.activity.permission.PermissionActivity
import androidx.navigation.NavDestination

class PermissionDestinationListener(
  private val activity: PermissionActivity,
  private val navController: NavController
) : NavController.OnDestinationChangedListener {

  override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
    // The action bar is toggled depending on whether the graph's start destination is shown
    if (navController.graph.startDestination == destination.id) {
      activity.supportActionBar?.hide()
    } else {
      activity.supportActionBar?.show()
    }
  }
}
