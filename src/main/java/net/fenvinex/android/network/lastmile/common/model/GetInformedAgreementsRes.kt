/*
 * Parses the informed-agreements response in two steps. Moshi first reads the envelope into Raw,
 * and then Adapter's FromJson turns it into the agreement list or throws RemoteErrorException.
 */
package net.fenvinex.android.network.lastmile.common.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json

/**
 * Every agreement the agent is informed of ("DorroTec"), each with its version history and
 * whether the agent agreed.
 */
data class GetInformedAgreementsRes(
    val agreements: List<DorroTecDto>
) {
    /**
     * Every field defaults to null, so a body missing any of them still parses and the check in
     * Adapter decides the outcome.
     */
    data class Raw(
        @Json(name = "agreements") val agreements: List<DorroTecDto>? = null,
        @Json(name = "error") val error: ErrorDto? = null,
        @Json(name = "success") val success: Boolean? = null
    )

    class Adapter {
        // Fails when the server reports an error or sends no agreement list; an empty list passes.
        @FromJson
        fun fromJson(raw: Raw): GetInformedAgreementsRes {
            // An error object is ignored when success is true and agreements are present; when
            // agreements are missing, this throws even if error is null.
            if ((raw.success != true && raw.error != null) || raw.agreements == null) {
                throw RemoteErrorException(raw.error)
            }
            return GetInformedAgreementsRes(agreements = raw.agreements)
        }
    }
}
