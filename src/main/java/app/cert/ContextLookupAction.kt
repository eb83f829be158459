/*
 * Function object that resolves the Activity behind a Context using the lookUpActivity extension.
 */
package app.cert

import android.app.Activity
import android.content.Context
import util.lookUpActivity

object ContextLookupAction : (Context) -> Activity {
    override fun invoke(context: Context): Activity = context.lookUpActivity()
}
