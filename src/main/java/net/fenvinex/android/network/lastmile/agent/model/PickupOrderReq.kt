/*
 * Pickup request that pairs an order id with minutesTilComplete, both mutable.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json

data class PickupOrderReq(
    @Json(name = "orderId") var orderId: Long,
    @Json(name = "minutesTilComplete") var minutesTilComplete: Int,
)
