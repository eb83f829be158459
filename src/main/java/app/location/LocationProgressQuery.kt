package app.location

import app.repository.RecentLocationReader

class LocationProgressQuery(private val locationProgressRepository: RecentLocationReader)
