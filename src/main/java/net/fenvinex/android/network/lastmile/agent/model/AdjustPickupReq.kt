/*
 * Request body mapped by Moshi that holds an order id and a minute count.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json

data class AdjustPickupReq(
        @Json(name = "orderId") var orderId: Long,
        @Json(name = "minutes") var minutes: Int
)
