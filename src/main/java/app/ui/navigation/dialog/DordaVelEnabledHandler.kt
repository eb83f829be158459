/*
 * Wraps the fragment's onDordaVelEnabledChanged as a (Boolean) -> Unit function, so it can be
 * passed as a plain callback.
 */
package app.ui.navigation.dialog

import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.application.ApplicationSettingsFragment

/**
 * The receiver that handles order-overlay-enabled.
 */
class DordaVelEnabledHandler(
    private val fragment: ApplicationSettingsFragment
) : (Boolean) -> Unit {
    override fun invoke(newDordaVelEnabled: Boolean) {
        fragment.onDordaVelEnabledChanged(newDordaVelEnabled)
    }
}
