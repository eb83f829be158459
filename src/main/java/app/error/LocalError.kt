package app.error

/**
 * A failure on the device itself rather than on the network or the server, e.g. a session read
 * with no rider logged in. Error handlers close the view without a message for it.
 */
class LocalError : Exception("Local error occurred")
