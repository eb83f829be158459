/*
 * Handles a forced logout push. The cause from the payload is mapped to a domain LogoutCause and
 * handed to ForceLogoutUseCase together with the push's sent time. A notification then announces
 * the logout, and tapping it relaunches the app through SplashActivity. The use case runs before
 * any notification work, so the logout is requested even if building the notification fails.
 */
package app.push.handler

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_MAIN
import android.content.Intent.CATEGORY_LAUNCHER
import app.agent.session.ForceLogoutUseCase
import app.base.AppLog.info
import app.event.handler.EventHandler
import app.notification.NotificationHelper
import app.notification2.NotificationSound
import net.fenvinex.android.network.lastmile.common.model.ForceLogoutCauseDto
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.LogoutCause
import net.fenvinex.lastmile.riderplus.presentation.activity.splash.SplashActivity
import util.ViewUtils

class ForceLogoutHandler(
    private val forceLogoutUseCase: ForceLogoutUseCase,
    private val appNotification: NotificationHelper<NotificationSound>,
    private val context: Context
) : EventHandler {

    override fun handle(data: Map<String, String>, sentTime: Long) {
        // A missing cause makes requireNotNull throw, and any exception from reading the enum is
        // caught. Both cases fall back to ETC instead of aborting the logout.
        val cause = try {
            requireNotNull(ViewUtils.getEnum(data, "cause", ForceLogoutCauseDto::class.java)).run {
                when (this) {
                    ForceLogoutCauseDto.PARTNER_CHANGED -> LogoutCause.PARTNER_CHANGED
                    ForceLogoutCauseDto.USER_INFO_CHANGED -> LogoutCause.USER_INFO_CHANGED
                    ForceLogoutCauseDto.EMPLOYMENT_STATUS_CHANGED -> LogoutCause.EMPLOYMENT_STATUS_CHANGED
                    ForceLogoutCauseDto.CROSS_APP_NOT_ALLOWED -> LogoutCause.CROSS_APP_NOT_ALLOWED
                    ForceLogoutCauseDto.ETC -> LogoutCause.ETC
                }
            }
        } catch (e: Exception) {
            LogoutCause.ETC
        }

        val params = ForceLogoutUseCase.Params(cause, sentTime)
        forceLogoutUseCase.handle(params)
        info(TAG, "data = $data, sentTime = $sentTime")

        // Built as a MAIN/LAUNCHER intent aimed at SplashActivity, so a tap starts the app from
        // its entry screen rather than a specific page.
        val launcherIntent = Intent(ACTION_MAIN).addCategory(CATEGORY_LAUNCHER)
            .setComponent(ComponentName(context, SplashActivity::class.java))
        // With request code 1000 and FLAG_UPDATE_CURRENT, an existing matching PendingIntent is
        // reused and its extras are replaced by this intent's.
        val contentIntent = PendingIntent.getActivity(context, 1000, launcherIntent, FLAG_UPDATE_CURRENT)
        val sound = NotificationSound.ACCOUNT
        val title = context.getString(R.string.notification_title_force_logout)
        // CROSS_APP_NOT_ALLOWED and ETC have no dedicated text and both fall through to the
        // undefined description.
        val description = context.getString(when (cause) {
            LogoutCause.USER_INFO_CHANGED -> R.string.notification_description_force_logout_user_info_changed
            LogoutCause.PARTNER_CHANGED -> R.string.notification_description_force_logout_partner_changed
            LogoutCause.EMPLOYMENT_STATUS_CHANGED -> R.string.notification_description_force_logout_employment_status_changed
            else -> R.string.notification_description_force_logout_undefined
        })
        appNotification.notify(sound, 4, contentIntent, title, description)
    }

    companion object {
        private const val TAG = "ForceLogoutHandler"
    }
}
