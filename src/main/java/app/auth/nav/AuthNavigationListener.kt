/*
 * Keeps AuthActivity's action bar in step with navigation: hidden on the graph's start
 * destination, shown everywhere else.
 */
package app.auth.nav

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.facebook.stetho.R
import net.fenvinex.lastmile.riderplus.presentation.activity.auth.AuthActivity
import util.ViewUtils

internal class AuthNavigationListener(
  private val activity: AuthActivity,
  private val controller: NavController,
) : NavController.OnDestinationChangedListener {

  override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
    // Compares against the stored controller's graph rather than the controller passed to the
    // callback.
    if (this.controller.graph.startDestination == destination.id) {
      val supportActionBar = activity.supportActionBar
      supportActionBar?.hide()
    } else {
      val supportActionBar = activity.supportActionBar
      supportActionBar?.show()
    }
    // Reapplied after every change, whether the bar was hidden or shown; a null supportActionBar
    // skips it.
    val supportActionBar = activity.supportActionBar
    supportActionBar?.setHomeAsUpIndicator(ViewUtils.getDrawableFromAttr(activity, R.attr.homeAsUpIndicator))
  }
}
