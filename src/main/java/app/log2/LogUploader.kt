package app.log2

import app.repository.LoggedInUserRepository
import app.repository.TraceApi

class LogUploader(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val logRepository: TraceApi
)
