package app.location

import app.repository.RecentLocationReader

class LocationProgressCommand(private val locationProgressRepository: RecentLocationReader)
