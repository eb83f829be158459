/*
 * Requests a cash receipt for an order, giving the receipt number, whether it is personal or
 * business, and a history id.
 */
package net.fenvinex.lastmile.riderplus.domain.model.kis

data class IssuanceCashReceiptRequest(
  override val orderId: Long,
  val uuid: String,
  override val bizNo: String,
  override val serialNo: String,
  val historyId: Long,
  val downPasswordNo: String,
  val amount: Long,
  val cashReceiptNo: String,
  val cashReceiptType: CashReceiptType
) : KisRequest
