/*
 * Holds one stored log record: an id that defaults to zero and a nullable json string.
 */
package app.log.entity

data class LogEntity constructor(@JvmField val id: Long = 0, @JvmField val json: String?) {
    companion object
}
