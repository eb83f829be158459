package app.permission.nav

import android.os.Bundle
import androidx.navigation.NavController
import net.fenvinex.lastmile.riderplus.presentation.activity.permission.PermissionActivity
import p1.v.l

class PermissionDestinationListener(
  private val activity: PermissionActivity,
  private val navController: NavController
) : NavController.b {

  /**
   * Compares the graph's start destination id with the new destination's id; the controller and
   * arguments parameters play no part.
   */
  override fun a(controller: NavController, destination: l, arguments: Bundle?) {
    // The action bar is toggled depending on whether the graph's start destination is shown
    if (navController.graph.n == destination.g) {
      activity.y()?.f()
    } else {
      activity.y()?.v()
    }
  }
}
