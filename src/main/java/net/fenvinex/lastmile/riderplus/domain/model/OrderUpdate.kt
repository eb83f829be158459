/*
 * Pairs an id and an OrderField with the time that update happened.
 */
package net.fenvinex.lastmile.riderplus.domain.model

import java.util.Date

data class OrderUpdate(
    val id: Long,
    val field: OrderField,
    val updatedAt: Date
)
