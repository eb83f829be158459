package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import java.util.Date
import net.fenvinex.android.network.lastmile.common.model.ErrorDto
import net.fenvinex.android.network.lastmile.common.model.OrderDto

/**
 * @property orders The order list.
 * @property hasNext Indicates whether there is a page after this page.
 * @property hasPrevious Indicates whether there is a page before this page.
 * @property totalItems Total number of items.
 * @property totalPages Total number of pages.
 */
data class ListMyOrdersRes(
    val orders: List<OrderDto>,
    val hasNext: Boolean,
    val hasPrevious: Boolean,
    val totalItems: Int,
    val totalPages: Int,
    val requestedAt: Date,
) {
    /**
     * Every field is nullable so one shape can hold both success and error bodies.
     */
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
        /**
         * Moshi reads the JSON into Raw, then calls this to build the result.
         */
        @FromJson
        @Throws(RemoteErrorException::class)
        fun fromJson(raw: Raw): ListMyOrdersRes {
            // Treated as success when success is true or no error is present, even if success is
            // false; any missing field then throws IllegalArgumentException, not
            // RemoteErrorException.
            if (raw.success == true || raw.error == null) {
                return ListMyOrdersRes(
                    orders = requireNotNull(raw.orders),
                    hasNext = requireNotNull(raw.hasNext),
                    hasPrevious = requireNotNull(raw.hasPrevious),
                    totalItems = requireNotNull(raw.totalItems),
                    totalPages = requireNotNull(raw.totalPages),
                    requestedAt = requireNotNull(raw.requestedAt)
                )
            } else {
                // Reached only when success is not true and error is non-null.
                throw RemoteErrorException(raw.error)
            }
        }
    }
}
