package app.repository

import app.channel.EventChannel
import app.channel.LocationProgressUpdatedEvent
import io.reactivex.disposables.Disposable
import net.fenvinex.lastmile.riderplus.domain.model.LocationProgress
import java.util.Date

class RecentLocationReader(
    val dataSource: LocationProgressHolder,
    val locationProgressChannel: EventChannel<LocationProgressUpdatedEvent>
) {

    var lastLocation: Disposable? = null

    // Only a location detected within the last five minutes counts as recent
    val recentLocation: LocationProgress?
        get() = synchronized(this) {
            dataSource.value?.takeIf {
                Date().time - it.location.detectedAt.time < 300000L
            }
        }

}
