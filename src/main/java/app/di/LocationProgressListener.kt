/*
 * Records each location progress in its repository, publishes an update event, and restarts a
 * five-minute timer that runs ProgressUpdateAction for the newest progress.
 */
package app.di

import app.channel.LocationProgressUpdatedEvent
import app.location.LocationProgressCommand
import app.repository.ProgressUpdateAction
import io.reactivex.Completable
import net.fenvinex.lastmile.riderplus.domain.model.LocationProgress
import java.util.concurrent.TimeUnit

class LocationProgressListener(
    private val useCase: LocationProgressCommand,
) : (LocationProgress) -> Unit {

    override operator fun invoke(progress: LocationProgress) {
        useCase.locationProgressRepository.let {
            // Locking the repository makes dispose, append, publish and reschedule one step for
            // concurrent callers.
            synchronized(it) {
                // Disposing first stops an older progress from firing after a newer one arrived.
                it.lastLocation?.dispose()
                it.dataSource += progress
                it.locationProgressChannel += LocationProgressUpdatedEvent(progress)
                // Replaces the pending delayed action with a new one for this progress
                it.lastLocation = Completable
                    .timer(300_000L, TimeUnit.MILLISECONDS)
                    .subscribe(ProgressUpdateAction(it, progress))
            }
        }
    }
}
