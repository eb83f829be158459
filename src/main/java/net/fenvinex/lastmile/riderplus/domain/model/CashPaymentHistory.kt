package net.fenvinex.lastmile.riderplus.domain.model

import java.util.Date

/** 현금 결제 내역. **/
data class CashPaymentHistory(
    override val id: Long,
    override val notes: String?,
    override val amount: Long,
    override val createdAt: Date,
) : PaymentHistory()
