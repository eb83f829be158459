/*
 * Shows the settings preference screen built from R.xml.settings, logs a page view when it is
 * created, and paints the list background with the theme's colorSurface. A click on one of three
 * preference keys sends a click event with its own label and then navigates along the matching
 * action. Any other key only reaches the base class handling.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.settings

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.preference.Preference
import app.analytics.PageViewLogDispatcher
import app.analytics.log.PageViewLog2.PageViewLogBuilder
import app.analytics.category.EnvironmentSettingsScreen
import app.mvrx.fragment.BasePreferenceFragment
import net.fenvinex.lastmile.riderplus.R
import util.ViewUtils

class SettingsFragment : BasePreferenceFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so the page view is sent once per fragment instance and not again
        // when only the view is recreated.
        ViewUtils.logPageView(PageViewLogBuilder("환경설정", PageViewLogDispatcher), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // resolveAttribute is called with resolveRefs true, so data holds the final color value
        // instead of a reference to another resource.
        view.setBackgroundColor(TypedValue().also {
            view.context.theme.resolveAttribute(R.attr.colorSurface, it, true)
        }.data)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings, rootKey)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // Each known key sends its analytics event before yielding its action id. An unknown key
        // yields null, so no navigation happens.
        val id = when (preference.key) {
            "application_detail" -> {
                EnvironmentSettingsScreen.createEvent("클릭")
                    .apply { label = "앱_사용_설정" }
                    .show()
                R.id.action_settingsFragment_to_applicationSettingsFragment
            }
            "notification_detail" -> {
                EnvironmentSettingsScreen.createEvent("클릭")
                    .apply { label = "알림_설정" }
                    .show()
                R.id.action_settingsFragment_to_notificationSettingsFragment
            }
            "info_detail" -> {
                EnvironmentSettingsScreen.createEvent("클릭")
                    .apply { label = "서비스_정보" }
                    .show()
                R.id.action_settingsFragment_to_infoSettingsFragment
            }
            else -> null
        }
        id?.run {
            ViewUtils.navigateTo(this@SettingsFragment, this)
        }

        // The base handler runs for every key, including ones that already navigated, and its
        // result is what this method returns.
        return super.onPreferenceTreeClick(preference)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }
}
