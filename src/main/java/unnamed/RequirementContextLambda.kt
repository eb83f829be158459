package unnamed

import android.content.Context
import app.auth.nav.AuthArgs
import net.fenvinex.lastmile.riderplus.presentation.activity.permission.PermissionArgs
import net.fenvinex.lastmile.riderplus.presentation.activity.requirement.RequirementActivity

/**
 * Both branches read the same activity intent. Arity 0 wraps it as PermissionArgs and 1 as
 * AuthArgs. Each returns the called function's result unchanged. Other values throw.
 */
class RequirementContextLambda(private val arity: Int, private val receiver: Any): Function1<Context, Any?> {
    override fun invoke(context: Context): Any? {
        val extras = (this.receiver as RequirementActivity).intent
        when (this.arity) {
            0 -> {
                val permissionArgs = PermissionArgs(extras)
                return q1.e.a.d.h0.h.E0(context, permissionArgs)
            }
            1 -> {
                val authArgs = AuthArgs(extras)
                return q1.e.a.d.h0.h.z0(context, authArgs)
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
