/*
 * Enumerates the three duty states an agent can be in.
 */
package net.fenvinex.lastmile.riderplus.domain.model

enum class AgentStatus {
    ON_DUTY, ON_RESTING, OFF_DUTY
}
