/*
 * Pairs an agreement id and version with an agree flag, mapped by Moshi to JSON.
 */
package net.fenvinex.android.network.lastmile.common.model

import com.squareup.moshi.Json

data class AgreementIdWithVersionDto(
    @Json(name = "agreementId") val agreementId: Long,
    @Json(name = "version") val version: String?,
    @Json(name = "agree") val agree: Boolean
)
