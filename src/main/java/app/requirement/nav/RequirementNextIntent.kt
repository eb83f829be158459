package app.requirement.nav

import android.content.Context
import android.content.Intent
import net.fenvinex.lastmile.riderplus.presentation.activity.requirement.RequirementActivity
import q1.e.a.d.h0.h

class RequirementNextIntent(private val activity: RequirementActivity) : (Context) -> Intent {

  override fun invoke(context: Context): Intent {
    // Hands back the next intent from this activity's RequirementArgs as is, with no flags added.
    return h.C2(activity.intent, RequirementArgs::class.java).next
  }
}
