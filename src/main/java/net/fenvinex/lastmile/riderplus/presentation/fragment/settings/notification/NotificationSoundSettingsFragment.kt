/*
 * Shows the notification preferences below API 26 from settings_notification. Clicks on its two
 * switches are logged with a label and the on or off state they now hold.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.settings.notification

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import app.analytics.category.NotificationSettingsScreen
import app.mvrx.fragment.BasePreferenceFragment
import net.fenvinex.lastmile.riderplus.R

/**
 * NotificationSettingsFragment's child below API 26 (no notification channels): the alarm sound and
 * the voice read-out of my orders, which counts only while the sound is on
 * (PreferenceStore.isAlarmMusicEnabled). The switches write PreferenceStore's keys in the default
 * shared preferences, the file PreferenceStore reads.
 */
class NotificationSoundSettingsFragment : BasePreferenceFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logPageView("알림설정")
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_notification, rootKey)
    }

    /** Logs each switch's new state; the switch itself stores it. */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // The keys are matched against string resources. Any other preference gets a null label
        // and is not logged.
        val label = when (preference.key) {
            getString(R.string.settings_notification_key_alarm_sound) -> "알림음"
            getString(R.string.settings_notification_key_alarm_music) -> "음성_알림"
            else -> null
        }
        // A matching key on a preference that is not a switch is not logged either.
        if (label != null && preference is SwitchPreferenceCompat) {
            NotificationSettingsScreen.createEvent(if (preference.isChecked) "on" else "off") {
                this.label = label
            }.show()
        }
        // super still runs for every click, so the base handling is unchanged.
        return super.onPreferenceTreeClick(preference)
    }
}
