/*
 * Event holding a LocationProgress value, which may be null.
 */
package app.channel

import net.fenvinex.lastmile.riderplus.domain.model.LocationProgress

data class LocationProgressUpdatedEvent(val locationProgress: LocationProgress?)
