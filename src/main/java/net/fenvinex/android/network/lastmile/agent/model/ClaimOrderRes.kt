/*
 * Moshi decodes a claim response into Raw, and the adapter either yields ClaimOrderRes with a
 * non-null order or throws RemoteErrorException.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.ClaimOrderErrorDto
import net.fenvinex.android.network.lastmile.common.model.OrderDto

data class ClaimOrderRes(
    val order: OrderDto?,
) {
    data class Raw(
        @Json(name = "success") val success: Boolean? = null,
        @Json(name = "order") val order: OrderDto? = null,
        @Json(name = "error") val error: ClaimOrderErrorDto? = null,
    )

    class Adapter {
        @FromJson
        fun fromJson(raw: Raw): ClaimOrderRes {
            // The order check stands apart from the success test, so success=true with no order
            // still throws, carrying whatever error object was sent.
            if ((!(raw.success == true) && raw.error != null) || raw.order == null) {
                throw RemoteErrorException(raw.error)
            }

            return ClaimOrderRes(
                order = raw.order,
            )
        }
    }
}
