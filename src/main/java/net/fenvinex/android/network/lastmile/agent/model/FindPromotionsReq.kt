/*
 * Request body whose exposedOnly flag is sent as JSON and is false unless set.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json

data class FindPromotionsReq internal constructor(
    @Json(name = "exposedOnly") val exposedOnly: Boolean = false
)
