/*
 * Moshi maps one agent's driver license certification record to this class, and every field except
 * agentId is nullable, so a missing JSON value decodes as null.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json
import java.io.Serializable
import java.util.Date

/**
 * Moshi has no built-in Date adapter, so decoding issuedAt and expiredAt needs one on the Moshi
 * instance.
 */
data class AgentDriverLicenseCertificationDto(
        @Json(name = "agentId") val agentId: Long,
        @Json(name = "name") val name: String?,
        @Json(name = "status") val status: AgentDriverLicenseCertificationStatusDto?,
        @Json(name = "identificationNumber") val identificationNumber: String?,
        @Json(name = "licenseNumber") val licenseNumber: String?,
        @Json(name = "licenseTypes") val licenseTypes: List<String>?,
        @Json(name = "acfn") val acfn: String?,
        @Json(name = "issuedAt") val issuedAt: Date?,
        @Json(name = "expiredAt") val expiredAt: Date?,
        @Json(name = "imageUrl") val imageUrl: String?
): Serializable
