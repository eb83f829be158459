/*
 * When invoked, shows the stored location's position through the owner's owner; a null location
 * does nothing.
 */
package app.ordermap

import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation

class LocationFocusAction(
    private val owner: LocationStateSetter,
    private val location: DetectedLocation?
) : () -> Unit {

    override fun invoke() {
        location?.run { owner.owner.showPositions(latLng) }
    }
}
