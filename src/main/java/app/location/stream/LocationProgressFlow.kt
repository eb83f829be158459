/*
 * Streams location progress events. Each new collector first gets the most recently stored
 * location, then the live channel events.
 */
package app.location.stream

import app.channel.EventChannel
import app.channel.LocationProgressUpdatedEvent
import app.repository.RecentLocationReader
import kotlinx.coroutines.flow.onStart

class LocationProgressFlow(private val locationProgressRepository: RecentLocationReader, private val channel: EventChannel<LocationProgressUpdatedEvent>) {
  fun progressFlow() = channel.flow.onStart {
      // Nothing is emitted up front when no recent location is stored.
      locationProgressRepository.recentLocation?.let {
        emit(LocationProgressUpdatedEvent(it))
      }
    }
}
