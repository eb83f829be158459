/*
 * Decodes a give-up response through the nullable Raw and Adapter.fromJson, which returns the
 * order or throws RemoteErrorException with the body's error.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.ErrorDto
import net.fenvinex.android.network.lastmile.common.model.OrderDto

data class GiveUpMyOrderRes(
    val order: OrderDto?
) {

    data class Raw(
        @Json(name = "order") val order: OrderDto?,
        @Json(name = "error") val error: ErrorDto? = null,
        @Json(name = "success") val success: Boolean? = null
    )

    class Adapter {
        @FromJson
        @Throws(RemoteErrorException::class)
        fun fromJson(raw: Raw): GiveUpMyOrderRes {
            // A missing order throws even when success is true, so the returned order is never
            // null despite its nullable type.
            if ((raw.success != true && raw.error != null) || raw.order == null) throw RemoteErrorException(raw.error)
            return GiveUpMyOrderRes(raw.order)
        }
    }
}
