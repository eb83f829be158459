/*
 * Builds the authentication intent by wrapping the next intent from the activity's RequirementArgs
 * in AuthArgs. It adds flags so that starting the intent clears the current task and begins a new
 * one, because CLEAR_TASK only takes effect together with NEW_TASK.
 */
package app.requirement.nav

import android.content.Context
import android.content.Intent
import app.auth.nav.AuthArgs
import net.fenvinex.lastmile.riderplus.presentation.activity.requirement.RequirementActivity
import shared.extensions.android.ui.util.parseArgs
import util.ViewUtils

class RequirementAuthIntent(private val activity: RequirementActivity) : (Context) -> Intent {

  override fun invoke(context: Context): Intent {
    val next = parseArgs(activity.intent, RequirementArgs::class.java).next
    return ViewUtils.createAuthIntent(context, AuthArgs(next)).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
  }
}
