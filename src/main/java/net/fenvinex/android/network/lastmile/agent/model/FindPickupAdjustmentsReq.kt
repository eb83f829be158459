/*
 * Request body carrying a single orderId, serialized under that JSON name.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json

data class FindPickupAdjustmentsReq(
    @Json(name = "orderId") var orderId: Long
)
