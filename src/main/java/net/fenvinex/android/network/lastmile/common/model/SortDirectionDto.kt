/*
 * Sort orders by submission time or by remaining time, each ascending or descending.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class SortDirectionDto {
    SUBMITTED_AT_ASC,
    SUBMITTED_AT_DESC,
    REMAINING_TIME_ASC,
    REMAINING_TIME_DESC,
}
