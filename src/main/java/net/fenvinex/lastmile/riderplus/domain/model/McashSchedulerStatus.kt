/*
 * Defines the three scheduler states, with ALL holding every state as a set.
 */
package net.fenvinex.lastmile.riderplus.domain.model

enum class McashSchedulerStatus {
    IN_PROGRESS,
    STOPPED,
    COMPLETED;

    companion object {
        /**
         * Built from values(), so new constants join it automatically.
         */
        val ALL: Set<McashSchedulerStatus> = values().toSet()
    }
}
