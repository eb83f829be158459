package app.splash.nav

import android.content.Context
import android.content.Intent
import net.fenvinex.lastmile.riderplus.presentation.activity.splash.SplashActivity
import util.ViewUtils

class SplashIntent(private val activity: SplashActivity) : (Context) -> Intent {

  override fun invoke(context: Context): Intent {
    // Without args in the launching intent, a default next intent is used
    return (ViewUtils.parseArgsOrNull(activity.intent, SplashArgs::class.java) ?: SplashArgs(ViewUtils.createMainIntent(context))).next
  }
}
