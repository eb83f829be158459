/*
 * Carries the modifying user, a list of id-and-name order summaries, and a sent time.
 */
package app.channel

import net.fenvinex.lastmile.riderplus.domain.model.User

data class EnforcedAssignmentConfirmEvent(
    val modifiedBy: User,
    val orders: List<SimpleOrder>,
    val sentTime: Long
) {
    data class SimpleOrder(val id: Long, val name: String)
}
