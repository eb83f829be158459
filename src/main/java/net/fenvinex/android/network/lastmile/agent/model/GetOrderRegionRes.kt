/*
 * Decodes an order-region reply. Moshi fills Raw, taking the region from the orderRegionDto key,
 * and Adapter.fromJson either returns it wrapped or throws RemoteErrorException. The class is
 * marked deprecated.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import net.fenvinex.android.network.lastmile.common.model.ErrorDto
import net.fenvinex.android.network.lastmile.common.model.OrderRegionDto
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json

@Deprecated(
        message = "This data class is no longer used." +
                "\nhttps://tracker.example/browse/ITSMCHG-2418"
)
data class GetOrderRegionRes(
        val orderRegion: OrderRegionDto?
) {

    internal data class Raw(
            @Json(name = "orderRegionDto") val orderRegion: OrderRegionDto?,
            @Json(name = "error") val error: ErrorDto? = null,
            @Json(name = "success") val success: Boolean? = null
    )

    internal class Adapter {
        @FromJson
        fun fromJson(raw: Raw): GetOrderRegionRes {
            // The first branch is taken when success is true or no error is present. For example,
            // success null with error null still enters it, and a missing region then throws as
            // well.
            return if (raw.success == true || raw.error == null) {
                if (raw.orderRegion != null) GetOrderRegionRes(raw.orderRegion)
                else throw RemoteErrorException(raw.error)
            } else {
                throw RemoteErrorException(raw.error)
            }
        }
    }
}
