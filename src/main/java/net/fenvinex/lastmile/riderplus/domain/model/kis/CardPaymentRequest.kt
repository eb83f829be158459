/*
 * Describes a card payment for an order, adding a uuid and amount to the KisRequest fields.
 */
package net.fenvinex.lastmile.riderplus.domain.model.kis

data class CardPaymentRequest(
  override val orderId: Long,
  val uuid: String,
  override val bizNo: String,
  override val serialNo: String,
  val downPasswordNo: String,
  val amount: Long
) : KisRequest
