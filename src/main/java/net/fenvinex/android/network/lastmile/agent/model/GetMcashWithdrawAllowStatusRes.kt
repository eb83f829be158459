/*
 * A Moshi @FromJson adapter converts the Raw envelope into GetMcashWithdrawAllowStatusRes,
 * throwing RemoteErrorException instead of returning a result without a status.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.ErrorDto
import net.fenvinex.android.network.lastmile.common.model.McashWithdrawAllowStatusDto

data class GetMcashWithdrawAllowStatusRes(
    val status: McashWithdrawAllowStatusDto?
) {

    data class Raw(
        @Json(name = "success") val success: Boolean? = null,
        @Json(name = "error") val error: ErrorDto? = null,
        @Json(name = "status") val status: McashWithdrawAllowStatusDto? = null
    )

    class Adapter {

        @FromJson
        fun fromJson(raw: Raw): GetMcashWithdrawAllowStatusRes {
            // Throws when success is not true and an error is present, or when status is missing;
            // in the second case the error passed may be null.
            if((raw.success != true && raw.error != null) || raw.status == null) throw RemoteErrorException(raw.error)
            return GetMcashWithdrawAllowStatusRes(raw.status)
        }

    }
}
