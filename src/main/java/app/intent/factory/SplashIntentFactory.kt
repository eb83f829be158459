/*
 * Creates an explicit Intent for SplashActivity that carries the optional SplashArgs.
 */
package app.intent.factory

import android.content.Context
import android.content.Intent
import app.splash.nav.SplashArgs
import net.fenvinex.lastmile.riderplus.presentation.activity.splash.SplashActivity

internal class SplashIntentFactory(
  private val args: SplashArgs?
) : (Context) -> Intent {

  override fun invoke(context: Context): Intent {
    val intent = Intent(context, SplashActivity::class.java)
    // SplashActivity must read the args back under this same "activity:args" key.
    intent.putExtra("activity:args", args)

    return intent
  }
}
