/*
 * Request body with an order id plus page and size, serialized by Moshi under those same JSON
 * keys.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json

data class GetOrderPayHistoryReq(
    @Json(name = "orderId") val orderId: Long,
    @Json(name = "page") val page: Int,
    @Json(name = "size") val size: Int
)
