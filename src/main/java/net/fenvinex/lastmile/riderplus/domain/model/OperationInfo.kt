/*
 * Immutable operating snapshot with no nullable fields and the amount held as a Long.
 */
package net.fenvinex.lastmile.riderplus.domain.model

data class OperationInfo(
    val mcashAmount: Long,
    val dailyCompleteOrdersCount: Int,
    val pickUpDelayTime: PickUpDelayTime,
    val hasReturnOrder: Boolean
)
