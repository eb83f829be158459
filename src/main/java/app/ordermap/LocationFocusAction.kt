package app.ordermap

import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation

class LocationFocusAction(
    private val owner: OrderMapHolder,
    private val location: DetectedLocation?
) : () -> Unit {

    /**
     * A null location makes this a no-op.
     */
    override fun invoke() {
        location?.run { owner.map.showPositions(latLng) }
    }
}
