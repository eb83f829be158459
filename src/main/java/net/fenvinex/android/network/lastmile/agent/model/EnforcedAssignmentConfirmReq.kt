/*
 * Request body whose nullable list of order ids Moshi writes under "orderIds".
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json

data class EnforcedAssignmentConfirmReq(
    @Json(name = "orderIds")
    val orderIds: List<Long>?
)
