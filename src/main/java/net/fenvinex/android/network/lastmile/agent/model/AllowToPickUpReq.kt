/*
 * Request body mapped by Moshi that carries only the target order id.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json

data class AllowToPickUpReq(
        @Json(name = "orderId") val orderId: Long
)
