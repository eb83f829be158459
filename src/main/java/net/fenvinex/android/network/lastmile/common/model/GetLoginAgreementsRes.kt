/*
 * Moshi first binds the agreements reply to Raw, then the Adapter's @FromJson method checks it and
 * builds GetLoginAgreementsRes from the list alone.
 */
package net.fenvinex.android.network.lastmile.common.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json

data class GetLoginAgreementsRes(
    val agreements: List<AgreementDto>?
) {
    data class Raw(
        @Json(name = "agreements") val agreements: List<AgreementDto>? = null,
        @Json(name = "error") val error: ErrorDto? = null,
        @Json(name = "success") val success: Boolean? = null
    )

    class Adapter {
        // Fails when the server reports an error or sends no agreement list
        @FromJson
        fun fromJson(raw: Raw): GetLoginAgreementsRes {
            // An error object is ignored when success is true, and an empty list passes. For
            // example, success null, error null and agreements [] give an empty result.
            if ((raw.success != true && raw.error != null) || raw.agreements == null) {
                throw RemoteErrorException(raw.error)
            }
            return GetLoginAgreementsRes(agreements = raw.agreements)
        }
    }
}
