/*
 * Holds one agreement entry that Moshi reads from JSON, with each property bound to the JSON key
 * of the same name.
 */
package net.fenvinex.android.network.lastmile.common.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Serializable lets a whole instance go through Java serialization, which needs AgreementType and
 * AgreementContentDto to be serializable too.
 */
data class DorroTecDto(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "certificationRequired") val certificationRequired: Boolean,
    @Json(name = "historyRequired") val historyRequired: Boolean,
    @Json(name = "agreed") val agreed: Boolean,
    @Json(name = "agreementType") val agreementType: AgreementType?,
    @Json(name = "agreementContents") val agreementContents: List<AgreementContentDto>?
) : Serializable
