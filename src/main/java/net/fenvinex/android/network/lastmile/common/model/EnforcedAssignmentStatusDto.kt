/*
 * Wire values for an enforced-assignment state, matched by constant name.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class EnforcedAssignmentStatusDto {
    NONE,
    NOT_CONFIRM,
    CONFIRM
}
