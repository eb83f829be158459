/*
 * Moshi reads a pickup-adjustments reply into Raw, and Adapter.fromJson checks it and keeps only
 * the list, throwing RemoteErrorException otherwise.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.ErrorDto
import net.fenvinex.android.network.lastmile.common.model.OrderPickupAdjustmentDto

data class FindPickupAdjustmentsRes internal constructor(
    val orderPickupAdjustments: List<OrderPickupAdjustmentDto>?
) {
    internal data class Raw(
        @Json(name = "success") val success: Boolean?,
        @Json(name = "error") val error: ErrorDto?,
        @Json(name = "orderPickupAdjustments") val orderPickupAdjustments: List<OrderPickupAdjustmentDto>?
    )

    internal class Adapter {
        @FromJson
        fun fromJson(raw: Raw): FindPickupAdjustmentsRes {
            // Fails on an explicit error (success not true with an error set) or on a missing
            // list, even when success is true; success=false with error=null and a list present
            // still returns that list.
            if ((raw.success != true && raw.error != null) || raw.orderPickupAdjustments == null) {
                throw RemoteErrorException(raw.error)
            }
            return FindPickupAdjustmentsRes(raw.orderPickupAdjustments)
        }
    }
}
