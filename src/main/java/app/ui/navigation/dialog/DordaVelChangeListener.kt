/*
 * Switches a boolean preference: turning it on while the context cannot draw overlays shows the
 * fragment's info dialog, and the value is saved to the shared preferences under
 * "order_overlay_enabled" in every case.
 */
package app.ui.navigation.dialog

import androidx.preference.Preference
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.application.ApplicationSettingsFragment
import util.ViewUtils

/**
 * The listener for the Order Overlay [Preference].
 */
class DordaVelChangeListener(
    private val fragment: ApplicationSettingsFragment
) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        // Any non-Boolean value makes check throw IllegalStateException.
        check(newValue is Boolean)
        if (newValue) {
            if (!ViewUtils.canDrawOverlays(fragment.requireContext())) {
                fragment.showInfoDialog()
            }
        }
        val editor = fragment.appConfig.preferences.edit()
        editor.putBoolean("order_overlay_enabled",newValue)
        editor.apply()
        // do not update
        return false
    }
}
