/*
 * Moshi request body that names an order, a recipient and an authorization number.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json

/**
 * orderId is a non-null Long, unlike the two nullable strings.
 */
data class SendReceiptSmsReq(
    @Json(name = "orderId")
    val orderId: Long,
    @Json(name = "recipient")
    val recipient: String?,
    @Json(name = "authorizationNumber")
    val authorizationNumber: String?
)
