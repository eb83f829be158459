/*
 * Only holds the recent-location reader, exposed as locationProgressRepository, and declares no
 * behaviour of its own.
 */
package app.location

import app.repository.RecentLocationReader

class LocationProgressCommand(val locationProgressRepository: RecentLocationReader)
