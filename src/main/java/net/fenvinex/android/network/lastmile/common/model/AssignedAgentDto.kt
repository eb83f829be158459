/*
 * Holds an assigned agent's identity, partner and contact as the server sends them.
 */
package net.fenvinex.android.network.lastmile.common.model

import com.squareup.moshi.Json

/**
 * Every field is non-null, so a response missing any of them fails to parse.
 */
data class AssignedAgentDto(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "agentNumber") val agentNumber: String,
    @Json(name = "partnerId") val partnerId: Long,
    @Json(name = "partnerName") val partnerName: String,
    @Json(name = "contact") val contact: ContactDto
)
