/*
 * Request body for listing orders. By default it asks for the four listed statuses on page 0, with
 * size Int.MAX_VALUE.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.OrderStatusDto

data class ListMyOrdersReq(
    @Json(name = "orderStatus") val orderStatus: List<OrderStatusDto>? = listOf(
        OrderStatusDto.ASSIGNED,
        OrderStatusDto.PICKED_UP,
        OrderStatusDto.DELIVERED,
        OrderStatusDto.CANCELED
    ),
    @Json(name = "page") val page: Int = 0,
    @Json(name = "size") val size: Int = Int.MAX_VALUE
)
