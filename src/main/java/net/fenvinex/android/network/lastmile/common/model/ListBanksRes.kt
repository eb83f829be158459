/*
 * Parses the bank-list JSON response with a Moshi adapter: Moshi reads the JSON into Raw, then
 * Adapter.fromJson either returns a ListBanksRes with the banks or throws RemoteErrorException
 * carrying the raw error.
 */
package net.fenvinex.android.network.lastmile.common.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json

data class ListBanksRes(
    val banks: List<BankDto>?,
) {
    data class Raw(
        @Json(name = "banks") val banks: List<BankDto>? = null,
        @Json(name = "error") val error: ErrorDto? = null,
        @Json(name = "success") val success: Boolean? = null,
    )

    internal class Adapter {
        // Fails with the server error unless the response is usable and carries a bank list.
        @FromJson fun fromJson(raw: Raw): ListBanksRes {
            // A response counts as valid when success is true or no error is sent, so success
            // false with error null still passes.
            val isValid: Boolean = raw.success == true || raw.error == null
            if (isValid && raw.banks != null) {
                return ListBanksRes(
                    banks = raw.banks,
                )
            }
            throw RemoteErrorException(raw.error)
        }
    }
}
