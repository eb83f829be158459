package net.fenvinex.lastmile.riderplus.domain.model

import java.util.Date

/** 카드 결제 취소 내역. **/
data class CanceledCardPaymentHistory(
    override val id: Long,
    override val notes: String?,
    override val amount: Long,
    override val createdAt: Date,
    val approvalNumber: String,
    val approvalDate: Date,
    val cardCompany: String,
    val cardNumber: String,
    val canceledAt: Date,
) : PaymentHistory()
