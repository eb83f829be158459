/*
 * Base shape for payment history entries: id, amount, optional notes, creation date.
 */
package net.fenvinex.lastmile.riderplus.domain.model

import java.util.Date

abstract class PaymentHistory {
    abstract val id: Long
    abstract val amount: Long
    abstract val notes: String?
    abstract val createdAt: Date
}
