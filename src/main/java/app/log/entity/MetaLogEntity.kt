package app.log.entity

/**
 * id defaults to 0; both JSON fields may be null.
 */
data class MetaLogEntity constructor(val id: Long = 0, val metaLogJson: String?, val environmentLogJson: String?) {
    companion object
}
