/*
 * Request body that reports the outcome of a payment transaction for an order. It links back to
 * the earlier request number and carries the approval, reply and card or cash receipt details as
 * JSON.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json

import java.util.Date

import net.fenvinex.android.network.lastmile.common.model.PaymentTransactionMethodDto

/**
 * Fields from cardCompany onward default to null, so callers pass only the details the payment
 * method supplies. approvalAt is a Date, so it needs a Date adapter on the Moshi instance.
 */
data class SubmitPaymentTransactionResponseReq(
    @param:Json(name = "orderId") val orderId: Long,
    @param:Json(name = "requestNo") val requestNo: String?,
    @param:Json(name = "approvalNo") val approvalNo: String?,
    @param:Json(name = "approvalAt") val approvalAt: Date?,
    @param:Json(name = "transactionMethod") val transactionMethod: PaymentTransactionMethodDto?,
    @param:Json(name = "replyCode") val replyCode: String?,
    @param:Json(name = "replyMsg") val replyMsg: String?,
    @param:Json(name = "cardCompany") val cardCompany: String? = null,
    @param:Json(name = "cardCompanyCode") val cardCompanyCode: String? = null,
    @param:Json(name = "issuerCompany") val issuerCompany: String? = null,
    @param:Json(name = "issuerCompanyCode") val issuerCompanyCode: String? = null,
    @param:Json(name = "cardNo") val cardNo: String? = null,
    @param:Json(name = "cashReceiptNo") val cashReceiptNo: String? = null,
    @param:Json(name = "cashReceiptType") val cashReceiptType: CashReceiptTypeDto? = null,
)
