/*
 * Moshi request body for a transfer to the partner named by toPartnerId, carrying an amount and a
 * password.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.MoneyDto

data class TransferMcashReq(
    @Json(name = "toPartnerId")
    val toPartnerId: Long,
    @Json(name = "amount")
    val amount: MoneyDto?,
	@Json(name = "password")
	val password: String?
)
