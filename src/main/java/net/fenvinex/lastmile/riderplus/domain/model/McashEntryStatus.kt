/*
 * Processing states of an Mcash entry; ALL holds all four.
 */
package net.fenvinex.lastmile.riderplus.domain.model

enum class McashEntryStatus {
    COMPLETED,
    PENDING,
    PROCESSING,
    PROCESSING_DELAYED,
    ;

    companion object {
        val ALL = values().toSet()
    }
}
