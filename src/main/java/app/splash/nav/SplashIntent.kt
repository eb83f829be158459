package app.splash.nav

import android.content.Context
import android.content.Intent
import net.fenvinex.lastmile.riderplus.presentation.activity.splash.SplashActivity
import q1.e.a.d.h0.h

class SplashIntent(private val activity: SplashActivity) : (Context) -> Intent {

  override fun invoke(context: Context): Intent {
    // Without args in the launching intent, a default next intent is used
    return (h.v(activity.intent, SplashArgs::class.java) ?: SplashArgs(h.D0(context, null, 1))).next
  }
}
