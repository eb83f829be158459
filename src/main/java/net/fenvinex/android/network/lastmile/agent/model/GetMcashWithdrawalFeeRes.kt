/*
 * Unwraps the fee from the Raw envelope through a Moshi @FromJson adapter, reading it from the
 * mcashWithdrawalFee key.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.ErrorDto
import net.fenvinex.android.network.lastmile.common.model.MoneyDto

data class GetMcashWithdrawalFeeRes(
    val fee: MoneyDto?
) {

    data class Raw(
        @Json(name = "success") val success: Boolean? = null,
        @Json(name = "mcashWithdrawalFee") val fee: MoneyDto? = null,
        @Json(name = "error") val error: ErrorDto? = null
    )

    class Adapter {

        @FromJson
        fun fromJson(raw: Raw): GetMcashWithdrawalFeeRes {
            // A missing fee throws even when success is true, so the result's fee is non-null
            // despite its nullable type.
            if((raw.success != true && raw.error != null) || raw.fee == null) throw RemoteErrorException(raw.error)
            return GetMcashWithdrawalFeeRes(raw.fee)
        }

    }
}
