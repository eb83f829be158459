/*
 * Reads the most recent location progress from its reader on every call, with no caching in this
 * class.
 */
package app.location

import app.repository.RecentLocationReader
import net.fenvinex.lastmile.riderplus.domain.model.LocationProgress

class LocationProgressQuery(private val locationProgressRepository: RecentLocationReader) {
    /**
     * The last stored progress, or null when none was detected within the last five minutes.
     */
    operator fun invoke(): LocationProgress? = locationProgressRepository.recentLocation
}
