/*
 * Pairs an income amount, held as a Long, with a count of completed orders.
 */
package net.fenvinex.lastmile.riderplus.domain.model

data class AgentIncome(
    val amount: Long,
    val completedOrderCount: Int
)
