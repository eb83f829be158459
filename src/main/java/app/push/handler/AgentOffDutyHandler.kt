/*
 * Handles a push that puts the logged-in agent off duty. After checking that the push names the
 * current agent, it records the off-duty state through the repository and then posts a
 * notification with a localized title and description. Tapping the notification opens a deep-link
 * activity through a PendingIntent. A failed check throws before the state update or the
 * notification, and each of these checks fails with IllegalArgumentException.
 */
package app.push.handler

import android.app.PendingIntent
import android.content.Context
import app.agent.session.OffDutyLambda
import app.agent.session.UserRepositoryHolder
import app.base.AppLog
import app.event.handler.EventHandler
import app.notification.NotificationHelper
import app.notification2.NotificationSound
import net.fenvinex.lastmile.riderplus.R
import app.util.createDeepLinkIntent

class AgentOffDutyHandler(
  private val agentOffDutyDueToNoActivityUseCase: UserRepositoryHolder,
  private val appNotification: NotificationHelper<NotificationSound>,
  private val context: Context
) : EventHandler {

  override fun handle(data: Map<String, String>, sentTime: Long) {
    val pushAgentId = try {
      data.getValue("agentId").toLong()
    } catch (exception: Exception) {
      throw IllegalArgumentException("agentId is null", exception)
    }

    val agentId = agentOffDutyDueToNoActivityUseCase.loggedInUserRepository.loggedInUser?.agentId
      ?: throw IllegalArgumentException("LoggedInUser is null")

    // Like the two checks above, a mismatch throws IllegalArgumentException.
    require(agentId == pushAgentId) {
      "Agent id different. push: $pushAgentId, curr: $agentId"
    }

    // The state is updated before the notification is built, so the stored state changes even if
    // posting the notification fails.
    agentOffDutyDueToNoActivityUseCase.loggedInUserRepository.updateLoggedInUser(OffDutyLambda)

    AppLog.debug(TAG, "data = $data, sentTime = $sentTime")

    // FLAG_UPDATE_CURRENT lets a repeated push reuse an existing PendingIntent with the same
    // request code and replace its extras.
    val pendingIntent = PendingIntent.getActivity(
      context,
      1000,
      context.createDeepLinkIntent("https://www.delivery.example/main/order/inprogress/map"),
      PendingIntent.FLAG_UPDATE_CURRENT
    )
    val title =
      context.getString(R.string.notification_title_agent_off_duty_due_to_no_activity)
    val detail =
      context.getString(R.string.notification_description_agent_off_duty_due_to_no_activity)
    appNotification.notify(NotificationSound.DEFAULT, 5, pendingIntent, title, detail)
  }

  companion object OffDutyHandlerDefaults {
    private const val TAG = "AgentOffDutyDueToNoActivityHandler"
  }
}
