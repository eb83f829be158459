/*
 * Moshi request body pairing a nullable bank account with a nullable password, each under its
 * property name.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.BankAccountDto

data class UpdateMcashBankAccountReq(
    @Json(name = "bankAccount")
    val bankAccount: BankAccountDto?,
    @Json(name = "password")
    val password: String?
)
