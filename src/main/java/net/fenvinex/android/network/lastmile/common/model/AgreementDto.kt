/*
 * Holds one agreement as Moshi maps it from JSON, each property bound to the key in its @Json
 * annotation; Serializable lets it be passed as a whole object.
 */
package net.fenvinex.android.network.lastmile.common.model

import java.io.Serializable

import com.squareup.moshi.Json

data class AgreementDto(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "version") val version: String?,
    @Json(name = "content") val content: String?,
    @Json(name = "certificationRequired") val certificationRequired: Boolean,
    @Json(name = "agreementType") val agreementType: AgreementType?
) : Serializable
