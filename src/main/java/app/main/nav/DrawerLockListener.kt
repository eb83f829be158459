/*
 * Unlocks the main drawer only on the navigation graph's start destination. Every other
 * destination locks it closed, which also closes it if it was open.
 */
package app.main.nav

import android.os.Bundle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.activity.main.MainActivity

internal class DrawerLockListener(
  private val activity: MainActivity,
  private val controller: NavController
) : NavController.OnDestinationChangedListener {

  override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
    // The DrawerLayout is looked up by id on each change, so R.id.drawerLayout must be in the
    // activity's layout or this call throws.
    activity.findViewById<DrawerLayout>(R.id.drawerLayout).setDrawerLockMode(
      if (destination.id == this.controller.graph.startDestination)
        DrawerLayout.LOCK_MODE_UNLOCKED
      else
        DrawerLayout.LOCK_MODE_LOCKED_CLOSED
    )
  }
}
