/*
 * Drives the main app bar on each destination change, split on whether MainActivity counts the
 * destination as a map screen. Off the map, a destination in ZERO_ELEVATION_DESTINATIONS slides
 * the bar in if it is fully transparent. Otherwise the bar is forced to full alpha, zero
 * horizontal offset and shown. On a map destination the bar is hidden directly, unless the
 * destination is in the set, in which case it slides out. The up indicator is reapplied afterwards
 * in every case.
 */
package app.main.nav

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.appbar.AppBarLayout
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.activity.main.MainActivity
import util.ViewUtils

internal class MainNavigationListener(
  private val activity: MainActivity,
) : NavController.OnDestinationChangedListener {

  override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
    when {
      MainActivity.isNotMapDestination(activity, destination.id) -> {
        // Testing for alpha 0.0 keeps the slide-in from restarting when the bar is already
        // visible: at alpha 1.0 the else branch runs instead.
        if (destination.id in ZERO_ELEVATION_DESTINATIONS && activity.findViewById<AppBarLayout>(R.id.appbarLayout).alpha == 0.0f) {
          activity.slideInAnimation.start()
        } else {
          activity.findViewById<AppBarLayout>(R.id.appbarLayout).alpha = 1.0f
          activity.findViewById<AppBarLayout>(R.id.appbarLayout).translationX = 0.0f
          val supportActionBar = activity.supportActionBar
          supportActionBar?.show()
        }
      }

      else -> {
        if (destination.id !in ZERO_ELEVATION_DESTINATIONS) {
          val supportActionBar = activity.supportActionBar
          supportActionBar?.hide()
        } else {
          activity.slideOutAnimation.start()
        }
      }
    }
    val supportActionBar = activity.supportActionBar
    supportActionBar?.setHomeAsUpIndicator(ViewUtils.getDrawableFromAttr(activity, com.facebook.stetho.R.attr.homeAsUpIndicator))
  }

  private companion object {
    // Destinations whose app bar is animated in and out instead of being shown or hidden directly
    val ZERO_ELEVATION_DESTINATIONS = setOf(
      R.id.activitiesFragment,
      R.id.announcementListFragment,
      R.id.completedOrderListFragment,
      R.id.mcashAdjustmentFragment,
      R.id.mcashHistoryFragment,
      R.id.myInfoFragment,
      R.id.settingsFragment,
    )
  }
}
