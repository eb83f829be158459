/*
 * Lists the three interval lengths that activity statistics can be grouped by.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class AgentActivityStatsIntervalTypeDto {
    DAILY,

    WEEKLY,

    MONTHLY
}
