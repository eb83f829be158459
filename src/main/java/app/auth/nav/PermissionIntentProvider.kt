/*
 * Builds the Intent ViewUtils.createPermissionIntent returns for the given context, from
 * PermissionArgs wrapping AuthActivity's intent. That intent is read on each call, so a later
 * setIntent is picked up.
 */
package app.auth.nav

import android.content.Context
import android.content.Intent
import net.fenvinex.lastmile.riderplus.presentation.activity.auth.AuthActivity
import net.fenvinex.lastmile.riderplus.presentation.activity.permission.PermissionArgs
import util.ViewUtils

internal class PermissionIntentProvider(
  private val activity: AuthActivity
) : (Context) -> Intent {

  override fun invoke(context: Context): Intent {
    val args = PermissionArgs(activity.intent)

    return ViewUtils.createPermissionIntent(context, args)
  }
}
