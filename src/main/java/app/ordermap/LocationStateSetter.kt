/*
 * Each call sets the owner's onMapReady to a new LocationFocusAction built from this setter and
 * the location, which may be null.
 */
package app.ordermap

import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation

class LocationStateSetter(
  val owner: OrderMapFragment
) : (DetectedLocation?) -> Unit {
  override fun invoke(location: DetectedLocation?) {
    owner.onMapReady = LocationFocusAction(
      this@LocationStateSetter, location
    )
  }
}
