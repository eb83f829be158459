/*
 * Records which update of an order was confirmed, and when.
 */
package app.channel

import java.util.Date

data class OrderUpdatesConfirmedEvent(
        val orderId: Long,
        val confirmedUpdateId: Long,
        val confirmedUpdateCreatedAt: Date
)
