/*
 * Turns a free-form push into a deep-link notification, optionally gated on the logged-in agent's
 * current status. Flags and the allowed status list are read from the payload with fallbacks. The
 * agent's domain status is mapped to the same DTO values so the two can be compared. Only a
 * non-blank title or body produces a notification, and tapping it opens DeeplinkActivity with the
 * pushed URI.
 */
package app.push.handler

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.auth.session.GetLoggedInUser
import app.base.AppLog.info
import app.event.handler.EventHandler
import app.notification.NotificationHelper
import app.notification2.NotificationSound
import util.ViewUtils
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import net.fenvinex.android.network.lastmile.common.model.AgentStatusDto
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.presentation.activity.deeplink.DeeplinkActivity
import kotlin.collections.listOf
import kotlin.text.isNullOrBlank

class CustomNotificationHandler(
    private val getLoggedInUserUseCase: GetLoggedInUser,
    private val appNotification: NotificationHelper<NotificationSound>,
    private val context: Context,
    private val moshi: Moshi
) : EventHandler {

    override fun handle(data: Map<String, String>, sentTime: Long) {
        val message = data["message"]
        val description = data["description"]
        val uri = data["uri"]
        val forceShow: Boolean = ViewUtils.getBoolean(data, "forceShow") ?: false
        // With neither flag in the payload, forceShow is false and authRequired is true, so the
        // status check below runs.
        val authRequired: Boolean = ViewUtils.getBoolean(data, "authRequired") ?: true

        // showAgentStatuses가 설정되지 않은 경우 기본값은 on_duty, rejecting_orders
        val showAgentStatuses: List<AgentStatusDto> = ViewUtils.getObject(
            data,
            "agentStatues",
            moshi,
            Types.newParameterizedType(List::class.java, AgentStatusDto::class.java)
        ) ?: listOf(AgentStatusDto.ON_DUTY, AgentStatusDto.REJECTING_ORDERS)

        // Setting forceShow to true, or authRequired to false, skips both the login and status
        // checks. Returning early inside this block also skips the log line at the end.
        if (!forceShow && authRequired) {
            val myInfo = getLoggedInUserUseCase.execute() ?: return
            val currentStatusDto = when (myInfo.agentStatus) {
                AgentStatus.ON_DUTY -> AgentStatusDto.ON_DUTY
                // ON_RESTING is compared as REJECTING_ORDERS. With the default list, a resting
                // agent still gets the notification while an off-duty one does not.
                AgentStatus.ON_RESTING -> AgentStatusDto.REJECTING_ORDERS
                AgentStatus.OFF_DUTY -> AgentStatusDto.OFF_DUTY
            }

            if (!showAgentStatuses.contains(currentStatusDto)) {
                return
            }
        }

        val sound = NotificationSound.DEFAULT

        // A blank message and description together produce no notification, but the payload is
        // still logged below.
        if (message.isNullOrBlank() && description.isNullOrBlank()) {
            // Nothing to notify
        } else {
            // A missing uri leaves the intent without data, so DeeplinkActivity starts with no
            // link.
            val destinationUri = uri?.run { Uri.parse(this) }
            val intent = Intent(context, DeeplinkActivity::class.java)
            intent.data = destinationUri
            val pendingIntent = PendingIntent.getActivity(context, 1000, intent, FLAG_UPDATE_CURRENT)
            appNotification.notify(
                channelId = sound,
                id = 0,
                contentIntent = pendingIntent,
                title = message,
                text = description
            )
        }

        info(TAG, "data = $data, sentTime = $sentTime")
    }

    companion object {
        private const val TAG = "CustomNotificationHandler"
    }
}
