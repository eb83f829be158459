/*
 * Holds a payment history entry that also keeps its approval number and the time of approval.
 */
package net.fenvinex.lastmile.riderplus.domain.model

import java.util.Date

data class IssuedCashPaymentHistory(
  override val id: Long,
  override val notes: String?,
  override val amount: Long,
  override val createdAt: Date,
  val approvalNumber: String, // 승인번호
  val approvalDate: Date // 승인일시
) : PaymentHistory()
