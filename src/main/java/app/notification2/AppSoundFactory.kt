/*
 * Supplies the sound URI for each NotificationSound: a bundled raw file for the two order alerts,
 * the system default notification sound for MCASH and DEFAULT, and null for the rest.
 */
package app.notification2

import util.ViewUtils
import android.content.Context
import android.net.Uri
import android.provider.Settings
import app.notification.UriMapper
import net.fenvinex.lastmile.riderplus.R

class AppSoundFactory(private val context: Context): UriMapper<NotificationSound> {
    override fun toUri(channelId: NotificationSound): Uri? {
        channelId.run {
            // MCASH and DEFAULT return from toUri directly, skipping the raw-resource lookup
            // below.
            val resId: Int? = when(this) {
                NotificationSound.PERSISTENT -> null
                NotificationSound.NEW_ORDER -> R.raw.new_order
                NotificationSound.CURRENT_ORDER -> R.raw.order_status_change
                NotificationSound.MCASH -> return Settings.System.DEFAULT_NOTIFICATION_URI
                NotificationSound.ACCOUNT -> null
                NotificationSound.DEFAULT -> return Settings.System.DEFAULT_NOTIFICATION_URI
                NotificationSound.KIS_PAYMENT -> null
                NotificationSound.CURRENT_ORDER_TTS -> null
            }

            // A null resource id yields a null URI, leaving that notification without an explicit
            // sound.
            return resId?.let { ViewUtils.getRawResourceUri(context, it) }
        }
    }
}
