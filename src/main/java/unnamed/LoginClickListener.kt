/*
 * Handles the two buttons on a LoginFragment, selected by id. Each button logs a LoginScreen click
 * event with its own label. Then id 0 submits the login and id 1 opens the password recovery
 * screen. Other ids throw NullPointerException.
 */
package unnamed

import android.view.View
import android.widget.CheckBox
import app.analytics.category.LoginScreen
import app.di.ResourceIds
import net.fenvinex.lastmile.riderplus.presentation.fragment.login.LoginFragment

class LoginClickListener(val id:Int, val target:Any) :
    View.OnClickListener {
  override fun onClick(view: View) {
    val fragment = target as LoginFragment
    when (id) {
      0 -> {
        // The checkbox is read before submitting, so the event records the save-username choice as
        // it was at the moment of the click.
        val isSaveUsernameEnabled = (fragment.findCachedViewById(ResourceIds.saveUsernameCheckbox) as CheckBox).isChecked
        LoginScreen.createEvent("\ud074\ub9ad").apply {
          label = "\ub85c\uadf8\uc778"
          withParams("saveUsernameEnabled" to isSaveUsernameEnabled)
        }.show()
        fragment.submitLogin()
      }
      1 -> {
        LoginScreen.createEvent("\ud074\ub9ad").apply {
          label = "\ube44\ubc00\ubc88\ud638_\ucc3e\uae30"
        }.show()
        fragment.navigateToFindPassword()
      }
      else -> throw NullPointerException()
    }
  }
}
