/*
 * Request body with the non-null order id whose pickup is validated.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json

data class ValidateAllowToPickUpReq(
    @Json(name = "orderId")
    val orderId: Long
)
