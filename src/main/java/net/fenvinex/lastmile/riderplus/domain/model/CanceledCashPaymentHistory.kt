package net.fenvinex.lastmile.riderplus.domain.model

import java.util.Date

/** 현금 결제 취소 내역. **/
data class CanceledCashPaymentHistory(
    override val id: Long,
    override val notes: String?,
    override val amount: Long,
    override val createdAt: Date,
    val canceledAt: Date,
) : PaymentHistory()
