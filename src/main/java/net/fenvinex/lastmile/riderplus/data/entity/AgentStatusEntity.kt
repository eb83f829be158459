/*
 * Rider duty states: working, on a break, or off duty.
 */
package net.fenvinex.lastmile.riderplus.data.entity

enum class AgentStatusEntity {
    ON_DUTY, ON_RESTING, OFF_DUTY;
}
