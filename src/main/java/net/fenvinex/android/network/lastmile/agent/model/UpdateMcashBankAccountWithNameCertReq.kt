/*
 * Bank account update request that also sends two nullable certificate strings.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.BankAccountDto

data class UpdateMcashBankAccountWithNameCertReq(
    @Json(name = "bankAccount")
    val bankAccount: BankAccountDto?,
    @Json(name = "password")
    val password: String?,
    @Json(name = "recCert")
    val rectCert: String?,
    @Json(name = "certNum")
    val certNum: String?
)
