/*
 * Gives each NotificationSound a legacy Notification priority, used where notification channels
 * are not available. The levels mirror the channel importances in AppChannelFactory:
 * high-importance channels map to MAX, low ones to LOW, and DEFAULT stays DEFAULT.
 */
package app.notification2

import android.app.Notification
import app.notification.IntMapper

class AppPriorityFactory : IntMapper<NotificationSound> {
    override fun toInt(channelId: NotificationSound): Int {
        channelId.run {
            // The exhaustive when forces a priority for every new enum constant.
            return when (this) {
                NotificationSound.NEW_ORDER -> Notification.PRIORITY_MAX
                NotificationSound.CURRENT_ORDER -> Notification.PRIORITY_MAX
                NotificationSound.PERSISTENT -> Notification.PRIORITY_LOW
                NotificationSound.MCASH -> Notification.PRIORITY_MAX
                NotificationSound.DEFAULT -> Notification.PRIORITY_DEFAULT
                NotificationSound.KIS_PAYMENT -> Notification.PRIORITY_LOW
                NotificationSound.CURRENT_ORDER_TTS -> Notification.PRIORITY_MAX
                NotificationSound.ACCOUNT -> Notification.PRIORITY_MAX
            }
        }
    }
}
