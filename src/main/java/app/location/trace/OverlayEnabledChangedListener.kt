/*
 * Used as a Boolean callback that notifies the controller's onOverlayEnabledChanged on each
 * overlay-enabled change.
 */
package app.location.trace

import net.fenvinex.lastmile.riderplus.presentation.service.persistent.DordaVelController

internal class OverlayEnabledChangedListener(
    private val controller: DordaVelController
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        controller.onOverlayEnabledChanged()
    }
}
