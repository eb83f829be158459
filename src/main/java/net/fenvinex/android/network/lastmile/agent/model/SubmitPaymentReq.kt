/*
 * Request body that carries an order id and its optional payment transaction, with each JSON key
 * named explicitly for Moshi.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json

import net.fenvinex.android.network.lastmile.common.model.PaymentTransactionInfoDto

data class SubmitPaymentReq(
    @param:Json(name = "orderId") val orderId: Long,
    @param:Json(name = "transaction") val transaction: PaymentTransactionInfoDto?,
) {
}
