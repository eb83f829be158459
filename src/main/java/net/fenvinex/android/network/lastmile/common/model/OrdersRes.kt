/*
 * Unwraps a paged order-list response. Moshi parses the envelope into Raw, and Adapter checks for
 * a reported error before copying the list and paging fields into OrdersRes. All of those fields
 * are required, and only requestedAt stays optional.
 */
package net.fenvinex.android.network.lastmile.common.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import java.util.Date

data class OrdersRes(
    val orders: List<OrderDto>?,
    val hasNext: Boolean,
    val hasPrevious: Boolean,
    val totalItems: Int,
    val totalPages: Int,
    val requestedAt: Date?
) {

    data class Raw(
        @Json(name = "error")
        val error: ErrorDto? = null,

        @Json(name = "success")
        val success: Boolean? = null,

        @Json(name = "orders")
        val orders: List<OrderDto>? = null,

        @Json(name = "hasNext")
        val hasNext: Boolean? = null,

        @Json(name = "hasPrevious")
        val hasPrevious: Boolean? = null,

        @Json(name = "totalItems")
        val totalItems: Int? = null,

        @Json(name = "totalPages")
        val totalPages: Int? = null,

        @Json(name = "requestedAt")
        val requestedAt: Date? = null
    )

    class Adapter {
        @FromJson
        fun fromJson(raw: Raw): OrdersRes {
            // Unlike OrderRes, a missing order list does not trigger this check, and success=false
            // with no error object passes on to the field checks below.
            if (raw.success != true && raw.error != null) {
                throw RemoteErrorException(raw.error)
            }

            // requireNotNull throws IllegalArgumentException when orders or any of the four paging
            // values is missing. An empty orders list passes, and only requestedAt may stay null.
            return OrdersRes(
                orders = requireNotNull(raw.orders),
                hasNext = requireNotNull(raw.hasNext),
                hasPrevious = requireNotNull(raw.hasPrevious),
                totalItems = requireNotNull(raw.totalItems),
                totalPages = requireNotNull(raw.totalPages),
                requestedAt = raw.requestedAt
            )
        }
    }
}
