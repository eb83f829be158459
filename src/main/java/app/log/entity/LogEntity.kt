package app.log.entity

/**
 * id defaults to 0 when not supplied; json may be null.
 */
data class LogEntity constructor(val id: Long = 0, val json: String?) {
    companion object
}
