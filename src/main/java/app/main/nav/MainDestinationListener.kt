/*
 * Shows the in-progress map only while inprogressOrderMapControllerFragment is the current
 * destination, using MainActivity's static helpers.
 */
package app.main.nav

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.activity.main.MainActivity

internal class MainDestinationListener(
  private val activity: MainActivity,
) : NavController.OnDestinationChangedListener {

  override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
    when (destination.id) {
      // Every other id, including ones from other graphs, hides the map, so each change makes
      // exactly one of the two calls.
      R.id.inprogressOrderMapControllerFragment -> MainActivity.showInprogressMap(activity)
      else -> MainActivity.hideInprogressMap(activity)
    }
  }
}
