/*
 * Lists the four states an Mcash entry's status can take.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class McashEntryStatusDto {
    COMPLETED,
    PENDING,
    PROCESSING,
    PROCESSING_DELAYED,
}
