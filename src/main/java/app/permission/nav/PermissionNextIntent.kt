/*
 * Supplies the next intent stored as PermissionArgs in the activity's launching intent. The
 * context argument is unused, and each call parses the arguments again.
 */
package app.permission.nav

import android.content.Context
import android.content.Intent
import net.fenvinex.lastmile.riderplus.presentation.activity.permission.PermissionActivity
import net.fenvinex.lastmile.riderplus.presentation.activity.permission.PermissionArgs
import shared.extensions.android.ui.util.parseArgs

class PermissionNextIntent(private val activity: PermissionActivity) : (Context) -> Intent {

  override fun invoke(context: Context): Intent {
    return parseArgs(activity.intent, PermissionArgs::class.java).next
  }
}
