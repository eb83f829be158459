/*
 * A request body that carries one optional order-region id, which Moshi writes under the key
 * orderRegionId. It is marked deprecated.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json

@Deprecated(
        message = "This data class is no longer used." +
                "\nhttps://tracker.example/browse/ITSMCHG-2418"
)
internal data class GetOrderRegionReq(
        @Json(name = "orderRegionId") val orderRegionId: String?
)
