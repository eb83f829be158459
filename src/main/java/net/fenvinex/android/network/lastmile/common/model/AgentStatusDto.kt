/*
 * Duty states are matched against JSON values by their exact constant names.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class AgentStatusDto {
    ON_DUTY, REJECTING_ORDERS, OFF_DUTY
}
