/*
 * Builds an Intent from a RequirementActivity's own intent. Arity 0 wraps that intent in
 * PermissionArgs and passes it to ViewUtils.createPermissionIntent. Arity 1 wraps it in AuthArgs
 * and passes it to createAuthIntent. Both use the context given to invoke.
 */
package unnamed

import util.ViewUtils
import android.content.Context
import android.content.Intent
import app.auth.nav.AuthArgs
import net.fenvinex.lastmile.riderplus.presentation.activity.permission.PermissionArgs
import net.fenvinex.lastmile.riderplus.presentation.activity.requirement.RequirementActivity

class RequirementContextLambda(private val arity: Int, private val receiver: Any): Function1<Context, Intent> {
    override fun invoke(context: Context): Intent {
        // The receiver's intent is read before the arity check, so the receiver must be a
        // RequirementActivity even when the arity is invalid.
        val extras = (this.receiver as RequirementActivity).intent
        when (this.arity) {
            0 -> {
                val permissionArgs = PermissionArgs(extras)
                return ViewUtils.createPermissionIntent(context, permissionArgs)
            }
            1 -> {
                val authArgs = AuthArgs(extras)
                return ViewUtils.createAuthIntent(context, authArgs)
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
