/*
 * Returns the next Intent from the AuthArgs parsed out of AuthActivity's launch intent, whatever
 * Context is passed in.
 */
package app.auth.nav

import android.content.Context
import android.content.Intent
import net.fenvinex.lastmile.riderplus.presentation.activity.auth.AuthActivity
import shared.extensions.android.ui.util.parseArgs

internal class AuthIntentProvider(
  private val activity: AuthActivity
) : (Context) -> Intent {

  override fun invoke(context: Context): Intent {
    val args = parseArgs(activity.intent, AuthArgs::class.java)

    return args.next
  }
}
