/*
 * Forwards an Mcash adjustment push to the channel held by mcashAdjustmentAddedUseCase as a
 * McashAdjustmentAddedEvent. It then posts a notification that opens the adjustment deep link and
 * is titled with the adjustment's type and name.
 */
package app.push.handler

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import app.agent.session.ForceLogoutChannelHolder
import app.base.AppLog.info
import app.channel.McashAdjustmentAddedEvent
import app.event.handler.EventHandler
import app.notification.NotificationHelper
import app.notification2.NotificationSound
import app.util.createDeepLinkIntent
import net.fenvinex.lastmile.riderplus.R

class McashAdjustmentAddedHandler(
    private val mcashAdjustmentAddedUseCase: ForceLogoutChannelHolder,
    private val appNotification: NotificationHelper<NotificationSound>,
    private val context: Context
) : EventHandler {

    override fun handle(data: Map<String, String>, sentTime: Long) {
        // Both type and name are required. A missing key throws before the event is sent or the
        // notification is shown.
        val adjustmentType = data["mcashAdjustmentType"] ?: throw IllegalArgumentException("adjustmentType is null")
        val adjustmentName = data["mcashAdjustmentName"] ?: throw IllegalArgumentException("adjustmentName is null")
        mcashAdjustmentAddedUseCase.channel.send(
            McashAdjustmentAddedEvent(
                adjustmentType,
                adjustmentName
            )
        )

        val link = "https://www.company.example/main/mcash/adjustment"
        val intent = context.createDeepLinkIntent(link)
        val contentIntent = PendingIntent.getActivity(context, 1000, intent, FLAG_UPDATE_CURRENT)
        val sound = NotificationSound.MCASH
        // For example, type A and name B give the title [A] B.
        val title = "[$adjustmentType] $adjustmentName"
        val description = context.getString(R.string.notification_description_mcash_adjustment_added)
        // Uses the MCASH sound and notification id 3, the same id McashBalanceChangedHandler
        // passes.
        appNotification.notify(sound, 3, contentIntent, title, description)

        info(TAG, "data = $data, sentTime = $sentTime")
    }

    companion object {
        private const val TAG = "McashAdjustmentAddedHandler"
    }
}
