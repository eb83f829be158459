/*
 * Carries the splash initialization outcome; the logged-in user and the app update info may each
 * be null.
 */
package app.splash.update

import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser
import com.google.android.play.core.appupdate.AppUpdateInfo

data class InitializationResult(
    val loggedInUser: LoggedInUser?,
    val appUpdateInfo: AppUpdateInfo?
)
