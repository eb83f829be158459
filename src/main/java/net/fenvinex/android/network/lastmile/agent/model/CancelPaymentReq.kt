/*
 * Request body mapped by Moshi with a required order id, a nullable approval number and nullable
 * notes.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json

data class CancelPaymentReq(
        @Json(name = "orderId") val orderId: Long,
        @Json(name = "approvalNo") val approvalNo: String?,
        @Json(name = "notes") val notes: String?
)
