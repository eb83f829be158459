/*
 * Holds a contract type's code and name, both nullable and mapped from same-named JSON keys.
 */
package net.fenvinex.android.network.lastmile.common.model

import java.io.Serializable

import com.squareup.moshi.Json

data class AgentContractTypeDto(
        @Json(name = "code") val code: String?,
        @Json(name = "name") val name: String?
): Serializable
