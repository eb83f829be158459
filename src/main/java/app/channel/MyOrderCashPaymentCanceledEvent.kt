/*
 * Cash-payment cancellation event for an order; originName and monitoringPartnerId may be null.
 */
package app.channel

data class MyOrderCashPaymentCanceledEvent(
    val orderId: Long,
    val originName: String?,
    val monitoringPartnerId: Long?,
    val managed: Boolean,
    val sentByMe: Boolean,
    val sentTime: Long,
    val amount: Double
)
