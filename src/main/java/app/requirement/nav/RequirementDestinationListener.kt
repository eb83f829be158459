package app.requirement.nav

import android.os.Bundle
import androidx.navigation.NavController
import com.facebook.stetho.R
import net.fenvinex.lastmile.riderplus.presentation.activity.requirement.RequirementActivity
import p1.v.l
import q1.e.a.d.h0.h

class RequirementDestinationListener(
  private val activity: RequirementActivity,
  private val navController: NavController
) : NavController.b {

  override fun a(controller: NavController, destination: l, arguments: Bundle?) {
    // The action bar is toggled depending on whether the graph's start destination is shown
    if (navController.graph.n == destination.g) {
      activity.y()?.f()
    } else {
      activity.y()?.v()
    }

    // Runs for every destination, whatever the start-destination check chose, using the theme
    // attribute homeAsUpIndicator.
    activity.y()?.q(h.g1(activity, R.attr.homeAsUpIndicator))
  }
}
