/*
 * Builds a page of submitted orders from a JSON reply. Moshi reads the JSON into Raw, then the
 * @FromJson adapter either throws the server's error or checks that each required field is present
 * before copying it into the non-null ListSubmittedOrdersRes.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import java.util.Date
import net.fenvinex.android.network.lastmile.common.model.AgentLocationDto
import net.fenvinex.android.network.lastmile.common.model.ErrorDto
import net.fenvinex.android.network.lastmile.common.model.OrderDto

data class ListSubmittedOrdersRes(
    val orders: List<OrderDto>,
    val hasNext: Boolean,
    val hasPrevious: Boolean,
    val totalItems: Int,
    val totalPages: Int,
    val requestedAt: Date,
    val agentLocation: AgentLocationDto?,
    val isOutOfPartnerRange: Boolean,
) {
    /**
     * Every key is nullable and defaults to null, so a missing key decodes as null here instead of
     * failing inside Moshi.
     */
    internal data class Raw(
        @Json(name = "error") val error: ErrorDto? = null,
        @Json(name = "success") val success: Boolean? = null,
        @Json(name = "orders") val orders: List<OrderDto>? = null,
        @Json(name = "hasNext") val hasNext: Boolean? = null,
        @Json(name = "hasPrevious") val hasPrevious: Boolean? = null,
        @Json(name = "totalItems") val totalItems: Int? = null,
        @Json(name = "totalPages") val totalPages: Int? = null,
        @Json(name = "requestedAt") val requestedAt: Date? = null,
        @Json(name = "agentLocation") val agentLocation: AgentLocationDto? = null,
        @Json(name = "isOutOfPartnerRange") val isOutOfPartnerRange: Boolean? = null
    )

    internal class Adapter {
        @FromJson
        fun fromJson(raw: Raw): ListSubmittedOrdersRes {
            // The error is thrown only when success is not true; success false with no error, or
            // success true with an error, goes on to the checks below.
            if (raw.success != true && raw.error != null) {
                throw RemoteErrorException(raw.error)
            }

            // Every field except agentLocation is required. A missing one, for example totalPages,
            // makes requireNotNull throw IllegalArgumentException.
            return ListSubmittedOrdersRes(
                orders = requireNotNull(raw.orders),
                hasNext = requireNotNull(raw.hasNext),
                hasPrevious = requireNotNull(raw.hasPrevious),
                totalItems = requireNotNull(raw.totalItems),
                totalPages = requireNotNull(raw.totalPages),
                requestedAt = requireNotNull(raw.requestedAt),
                agentLocation = raw.agentLocation,
                isOutOfPartnerRange = requireNotNull(raw.isOutOfPartnerRange),
            )
        }
    }
}
