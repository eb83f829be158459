/*
 * Sales approval state, with EMPTY alongside the approved, waiting and denied outcomes.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class SalesApprovalDto {
    APPROVED,
    WAITING,
    DENIED,
    EMPTY
}
