/*
 * Returns the next intent held in the activity's RequirementArgs, parsing the launching intent
 * again on each call and ignoring the context passed in.
 */
package app.requirement.nav

import android.content.Context
import android.content.Intent
import net.fenvinex.lastmile.riderplus.presentation.activity.requirement.RequirementActivity
import shared.extensions.android.ui.util.parseArgs

class RequirementNextIntent(private val activity: RequirementActivity) : (Context) -> Intent {

  override fun invoke(context: Context): Intent {
    return parseArgs(activity.intent, RequirementArgs::class.java).next
  }
}
