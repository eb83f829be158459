/*
 * Holds an order's identifiers with the earlier approval's number, date and amount for requesting
 * a card payment cancellation.
 */
package net.fenvinex.lastmile.riderplus.domain.model.kis

import java.util.Date

data class CancelCardPaymentRequest constructor(
    override val orderId: Long,
    val uuid: String,
    override val bizNo: String,
    override val serialNo: String,
    val approvalNo: String,
    val approvalDate: Date,
    val downPasswordNo: String,
    val amount: Long
) : KisRequest
