/*
 * Mutable data class whose equality uses type and content, and whose toString prints MetaLog.
 */
package app.analytics.log

data class MetaLog2(
    var type: String?,
    var content: Any?
) {
    override fun toString(): String = "MetaLog(type=$type, content=$content)"
}
