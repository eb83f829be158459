/*
 * Moshi request body that links a payment history id to a request number.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json

data class SubmitCashReceiptReq(
    @Json(name = "paymentHistoryId")
    val paymentHistoryId: Long,
    @Json(name = "requestNo")
    val requestNo: String?
)
