/*
 * Hides the action bar on the graph's start destination and shows it everywhere else, then
 * reapplies the up indicator drawable on each destination change. The start check uses the
 * constructor's controller rather than the callback's parameter.
 */
package app.requirement.nav

import android.os.Bundle
import androidx.navigation.NavController
import com.facebook.stetho.R
import net.fenvinex.lastmile.riderplus.presentation.activity.requirement.RequirementActivity
import androidx.navigation.NavDestination
import util.ViewUtils

class RequirementDestinationListener(
  private val activity: RequirementActivity,
  private val navController: NavController
) : NavController.OnDestinationChangedListener {

  override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
    // The action bar is toggled depending on whether the graph's start destination is shown
    if (navController.graph.startDestination == destination.id) {
      activity.supportActionBar?.hide()
    } else {
      activity.supportActionBar?.show()
    }

    // This runs on every destination change, even when the bar was just hidden, and resets the
    // indicator from the theme attribute.
    activity.supportActionBar?.setHomeAsUpIndicator(ViewUtils.getDrawableFromAttr(activity, R.attr.homeAsUpIndicator))
  }
}
