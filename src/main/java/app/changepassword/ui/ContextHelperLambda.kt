/*
 * Builds the authentication intent for a context through ViewUtils.
 */
package app.changepassword.ui

import android.content.Context
import util.ViewUtils

public object ContextHelperLambda : (Context) -> Any? {

    public override fun invoke(context: Context): Any? = ViewUtils.createAuthIntent(context)
}
