/*
 * Request body carrying one order id under the JSON key orderId.
 */
package net.fenvinex.android.network.lastmile.common.model

import com.squareup.moshi.Json

data class OrderReq(
    @Json(name = "orderId")
    val orderId: Long
)
