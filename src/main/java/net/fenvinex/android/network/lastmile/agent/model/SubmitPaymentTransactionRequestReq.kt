/*
 * Request body that asks to start a payment transaction for an order. Moshi writes each field
 * under its @Json name. The amount, relay type, payment mode and transaction type are all
 * nullable, so callers may leave any of them unset.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json

import net.fenvinex.android.network.lastmile.common.model.MoneyDto
import net.fenvinex.android.network.lastmile.common.model.PaymentModeDto
import net.fenvinex.android.network.lastmile.common.model.PaymentRelayTypeDto
import net.fenvinex.android.network.lastmile.common.model.PaymentTransactionTypeDto

/**
 * Only orderId is required. Null DTO fields are left out of the JSON unless the Moshi instance is
 * set to serialize nulls.
 */
data class SubmitPaymentTransactionRequestReq(
    @param:Json(name = "orderId") val orderId: Long,
    @param:Json(name = "amount") val amount: MoneyDto?,
    @param:Json(name = "paymentRelayType") val paymentRelayType: PaymentRelayTypeDto?,
    @param:Json(name = "paymentMode") val paymentMode: PaymentModeDto?,
    @param:Json(name = "transactionType") val transactionType: PaymentTransactionTypeDto?,
) {
}
