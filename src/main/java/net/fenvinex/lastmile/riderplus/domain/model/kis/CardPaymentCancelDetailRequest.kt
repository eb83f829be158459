/*
 * Holds the data needed to cancel an approved card payment; taxFree and fee default to zero and
 * installment to null.
 */
package net.fenvinex.lastmile.riderplus.domain.model.kis

import java.util.Date

data class CardPaymentCancelDetailRequest(
  override val orderId: Long,
  override val bizNo: String,
  override val serialNo: String,
  val downPasswordNo: String,
  val approvalNo: String,
  val approvalDate: Date,
  val amount: Long,
  val taxFree: Int = 0,
  val fee: Int = 0,
  val installment: Int? = null
) : KisRequest
