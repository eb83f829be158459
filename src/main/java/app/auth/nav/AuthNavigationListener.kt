package app.auth.nav

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.facebook.stetho.R
import net.fenvinex.lastmile.riderplus.presentation.activity.auth.AuthActivity
import q1.e.a.d.h0.h

internal class AuthNavigationListener(
  private val activity: AuthActivity,
  private val controller: NavController,
) : NavController.OnDestinationChangedListener {

  override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
    // This compares against the controller given at construction, not the callback's controller
    // parameter. The two branches differ only in which action bar call runs.
    if (this.controller.g().n == destination.g) {
      val supportActionBar = activity.y()
      supportActionBar?.f()
    } else {
      val supportActionBar = activity.y()
      supportActionBar?.v()
    }
    // This runs after either branch, so the up indicator is reapplied from the theme attribute on
    // every destination change.
    val supportActionBar = activity.y()
    supportActionBar?.q(h.g1(activity, R.attr.homeAsUpIndicator))
  }
}
