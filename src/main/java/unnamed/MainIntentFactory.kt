/*
 * Builds, from a Context, an Intent for the permission screen (kind 0), the auth screen (kind 1)
 * or the requirement screen (kind 2). In each case the arguments wrap the launching intent of the
 * MainActivity in target.
 */
package unnamed

import android.content.Context
import android.content.Intent
import app.auth.nav.AuthArgs
import app.requirement.nav.RequirementArgs
import kotlin.jvm.internal.Lambda
import net.fenvinex.lastmile.riderplus.presentation.activity.main.MainActivity
import net.fenvinex.lastmile.riderplus.presentation.activity.permission.PermissionArgs
import net.fenvinex.lastmile.riderplus.presentation.activity.requirement.RequirementActivity
import util.ViewUtils

class MainIntentFactory(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : Lambda<Intent?>(1), Function1<Context, Intent?> {
    /**
     * The return type is nullable because the intent for kinds 0 and 1 comes from ViewUtils. Kind
     * 2 always builds a non-null Intent.
     */
    override fun invoke(context: Context): Intent? =
        when (kind) {
            0 -> ViewUtils.createPermissionIntent(context, PermissionArgs((target as MainActivity).intent))
            1 -> ViewUtils.createAuthIntent(context, AuthArgs((target as MainActivity).intent))
            2 -> {
                // Unlike kinds 0 and 1, this intent is assembled here: the RequirementArgs go
                // under the extra key "activity:args", so the receiving side has to read that same
                // key.
                val args = RequirementArgs((target as MainActivity).intent)
                Intent(context, RequirementActivity::class.java).apply {
                    putExtra("activity:args", args)
                }
            }
            else -> throw NullPointerException()
        }
}
