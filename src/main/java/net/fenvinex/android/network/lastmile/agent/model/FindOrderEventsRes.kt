/*
 * Moshi decodes the order-event body into Raw, and the adapter maps it to FindOrderEventsRes. It
 * first throws RemoteErrorException when success is not true and an error is present.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.ErrorDto
import net.fenvinex.android.network.lastmile.common.model.OrderEventDto

data class FindOrderEventsRes(
    val events: List<OrderEventDto>?
) {

    data class Raw(
        @Json(name = "error") val error: ErrorDto? = null,
        @Json(name = "success") val success: Boolean? = null,
        @Json(name = "orderEvents") val orderEvents: List<OrderEventDto>?
    )

    class Adapter {

        @FromJson
        @Throws(RemoteErrorException::class)
        fun fromJson(raw: Raw): FindOrderEventsRes {
            if (raw.success != true && raw.error != null) {
                throw RemoteErrorException(raw.error)
            }
            // Unlike the schedule and history adapters, a missing orderEvents list is not
            // defaulted. requireNotNull throws IllegalArgumentException instead, even when no
            // error was reported.
            return FindOrderEventsRes(events = requireNotNull(raw.orderEvents))
        }
    }
}
