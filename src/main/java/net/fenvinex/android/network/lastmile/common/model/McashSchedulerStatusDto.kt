/*
 * Lists the three states a scheduler's schedulerStatus property can hold.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class McashSchedulerStatusDto {
    IN_PROGRESS,
    STOPPED,
    COMPLETED,
}
