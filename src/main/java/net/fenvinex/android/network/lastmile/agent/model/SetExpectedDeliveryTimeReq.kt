/*
 * Moshi request body that gives an order and its minutes until completion.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json

/**
 * minutesTilComplete is a var, so it can change after construction.
 */
data class SetExpectedDeliveryTimeReq(
    @Json(name = "orderId")
    val orderId: Long,
    @Json(name = "minutesTilComplete")
    var minutesTilComplete: Int
)
