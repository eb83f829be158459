/*
 * Holds an id that defaults to zero and nullable meta-log and environment-log JSON strings.
 */
package app.log.entity

data class MetaLogEntity constructor(@JvmField val id: Long = 0, @JvmField val metaLogJson: String?, @JvmField val environmentLogJson: String?) {
    companion object
}
