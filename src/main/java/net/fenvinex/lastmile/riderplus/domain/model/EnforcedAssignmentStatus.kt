/*
 * Gives the three possible statuses of an enforced assignment.
 */
package net.fenvinex.lastmile.riderplus.domain.model

enum class EnforcedAssignmentStatus {
    NONE,
    NOT_CONFIRM,
    CONFIRM;
}
