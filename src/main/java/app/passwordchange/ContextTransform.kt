/*
 * Builds the auth intent for a given Context through ViewUtils.createAuthIntent.
 */
package app.passwordchange

import android.content.Context
import util.ViewUtils

object ContextTransform : Function1<Context, Any?> {
    override fun invoke(context: Context): Any? = ViewUtils.createAuthIntent(context)
}
