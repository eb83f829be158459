/*
 * Shows the notification preferences for API 26 and up from settings_notification_26 and reacts to
 * two clicks. The voice read-out switch is logged with its new state. The channels entry is logged
 * and opens the system's notification page for this app. Every other click goes on to the base
 * handling.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.settings.notification

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import app.analytics.category.NotificationSettings26Screen
import app.mvrx.fragment.BasePreferenceFragment
import net.fenvinex.lastmile.riderplus.R

/**
 * NotificationSettingsFragment's child from API 26: each kind of notification has its own channel
 * whose sound the system settings own, so this page holds the voice read-out of my orders (on: the
 * silent CURRENT_ORDER_TTS channel plus speech; off: the CURRENT_ORDER channel's sound) and a link to
 * the app's notification settings.
 */
class NotificationSoundSettings26Fragment : BasePreferenceFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logPageView("알림설정_26이상")
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_notification_26, rootKey)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            // The key is compared with string resources, so it must match the key in the XML. At
            // this point isChecked already holds the state after the click.
            getString(R.string.settings_notification_key_alarm_music) -> if (preference is SwitchPreferenceCompat) {
                NotificationSettings26Screen.createEvent(if (preference.isChecked) "on" else "off") {
                    label = "음성_알림"
                }.show()
            }
            getString(R.string.settings_notification_key_channels) -> {
                NotificationSettings26Screen.createEvent("클릭") { label = "알림_소리_설정" }.show()
                openNotificationSettings()
                // Returning true marks the click as handled, so super does not also act on it.
                return true
            }
        }
        return super.onPreferenceTreeClick(preference)
    }

    /** The system's notification settings of this app, where each channel's sound is chosen. */
    private fun openNotificationSettings() {
        // ACTION_APP_NOTIFICATION_SETTINGS with EXTRA_APP_PACKAGE opens this app's channel list.
        // Both constants are API 26 constants, which matches the range this fragment serves.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // On a device without that screen, the only result is a logged warning; nothing is
            // shown.
            Log.w("NotificationSettings", "no notification settings screen", e)
        }
    }
}
