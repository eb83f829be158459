/*
 * Who applies for a pick-up adjustment: the store or the agent.
 */
package net.fenvinex.lastmile.riderplus.domain.model

enum class PickUpAdjustmentApplicantType {
    STORE,
    AGENT
}
