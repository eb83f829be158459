/*
 * Moshi request body naming an order by id, with an expected fee that may be null.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.MoneyDto

data class GiveUpMyOrderReq(
    @Json(name = "orderId") val orderId: Long,
    @Json(name = "expectedFee") val expectedFee: MoneyDto?
)
