/*
 * Turns each NotificationSound value into a fully configured NotificationChannel with a title,
 * description, importance and lock-screen visibility. Order alerts get loud high-importance
 * channels with their own raw sound files, background and payment channels are low and silent, and
 * the rest fall between. AppPriorityFactory and AppSoundFactory map the same enum to matching
 * priority and sound values for the notification helper that consumes all three.
 */
package app.notification2

import util.ViewUtils
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import app.notification.ChannelMapper
import net.fenvinex.lastmile.riderplus.R

class AppChannelFactory(private val context: Context) : ChannelMapper<NotificationSound> {

    /**
     * Android keeps a channel's sound, vibration and importance as first created, so edits here
     * reach only devices that have not yet registered the channel.
     */
    override fun toChannel(channelId: NotificationSound): NotificationChannel {
        channelId.run {
            val id = id
            // The when has no else branch, so a new NotificationSound constant fails to compile
            // until it is given a channel here.
            return when (this) {
                NotificationSound.NEW_ORDER -> {
                    NotificationChannel(id, context.getString(R.string.notification_channel_new_order_title), NotificationManager.IMPORTANCE_HIGH).also {
                        it.description = context.getString(R.string.notification_channel_new_order_description)
                        it.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

                        // Sonification content with notification-event usage plays the sound on
                        // the notification audio stream.
                        val attributes = AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                            .build()

                        // The raw resource is turned into a URI so the channel can play the
                        // bundled new-order sound.
                        it.setSound(ViewUtils.getRawResourceUri(context, R.raw.new_order), attributes)
                        it.enableVibration(true)
                    }
                }
                NotificationSound.CURRENT_ORDER -> {
                    NotificationChannel(id, context.getString(R.string.notification_channel_my_order_title), NotificationManager.IMPORTANCE_HIGH).also {
                        it.description = context.getString(R.string.notification_channel_my_order_description)
                        it.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

                        val attributes = AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                            .build()

                        it.setSound(ViewUtils.getRawResourceUri(context, R.raw.order_status_change), attributes)
                        it.enableVibration(true)
                    }
                }
                // Low importance together with the cleared sound, vibration and lights keeps this
                // channel from interrupting the user.
                NotificationSound.PERSISTENT -> {
                    NotificationChannel(id, context.getString(R.string.notification_channel_persistent_title), NotificationManager.IMPORTANCE_LOW).also {
                        it.description = context.getString(R.string.notification_channel_persistent_description)
                        it.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

                        // Passing null clears the sound; a channel left untouched would play the
                        // system default notification sound.
                        it.setSound(null, null)
                        it.enableVibration(false)
                        it.enableLights(false)
                    }
                }
                // With no setSound call, this channel keeps the system default notification sound
                // and adds vibration.
                NotificationSound.MCASH -> {
                    NotificationChannel(id, context.getString(R.string.notification_channel_mcash_title), NotificationManager.IMPORTANCE_HIGH).also {
                        it.description = context.getString(R.string.notification_channel_mcash_description)
                        it.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

                        it.enableVibration(true)
                    }
                }
                // Only the text and visibility are set, so sound, vibration and lights keep the
                // channel defaults.
                NotificationSound.ACCOUNT -> {
                    NotificationChannel(id, context.getString(R.string.notification_channel_account_title), NotificationManager.IMPORTANCE_HIGH).also {
                        it.description = context.getString(R.string.notification_channel_account_description)
                        it.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                    }
                }
                NotificationSound.DEFAULT -> {
                    NotificationChannel(id, context.getString(R.string.notification_channel_extra_title), NotificationManager.IMPORTANCE_DEFAULT).also {
                        it.description = context.getString(R.string.notification_channel_extra_description)
                        it.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                    }
                }
                NotificationSound.KIS_PAYMENT -> {
                    NotificationChannel(id, context.getString(R.string.notification_channel_kis_payment_title), NotificationManager.IMPORTANCE_LOW).also {
                        it.description = context.getString(R.string.notification_channel_kis_payment_extra_description)
                        it.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

                        it.setSound(null, null)
                        it.enableVibration(false)
                        it.enableLights(false)
                    }
                }
                // High importance with the sound cleared: the channel vibrates and pops up but
                // plays no channel sound.
                NotificationSound.CURRENT_ORDER_TTS -> {
                    NotificationChannel(id, context.getString(R.string.notification_channel_my_order_tts_title), NotificationManager.IMPORTANCE_HIGH).also {
                        it.description = context.getString(R.string.notification_channel_my_order_tts_description)
                        it.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                        it.setSound(null, null)
                        it.enableVibration(true)
                    }
                }
            }
        }
    }
}
