/*
 * Returns whatever ViewUtils.createAuthIntent builds for the given Context, typed only as Any.
 */
package app.myinfo

import android.content.Context
import util.ViewUtils

object ContextBlockFunction : (Context) -> Any {
    override fun invoke(context: Context): Any = ViewUtils.createAuthIntent(context)
}
