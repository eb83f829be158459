/*
 * Request body that sends an order id and its last confirmed update id as JSON.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json

data class ConfirmOrderUpdatesReq(
    @Json(name = "orderId") val orderId: Long,
    @Json(name = "lastConfirmedUpdateId") val lastConfirmedUpdateId: Long,
)
