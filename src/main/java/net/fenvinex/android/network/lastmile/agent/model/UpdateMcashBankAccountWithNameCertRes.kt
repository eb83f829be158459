/*
 * Turns the certificate-backed bank account update response into an agent or an exception; with
 * Adapter registered in Moshi, JSON goes through Raw and then fromJson.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.AgentDto
import net.fenvinex.android.network.lastmile.common.model.ErrorDto

data class UpdateMcashBankAccountWithNameCertRes(
    val agent: AgentDto?
) {
    data class Raw(
        @Json(name = "error")
        val error: ErrorDto? = null,
        @Json(name = "success")
        val success: Boolean? = null,
        @Json(name = "agent")
        val agent: AgentDto? = null
    )

    class Adapter {
        // Fails when the response reports an error or carries no agent.
        @FromJson
        fun fromJson(raw: Raw): UpdateMcashBankAccountWithNameCertRes {
            // Passes when success is true, even alongside an error, or when error is null,
            // whatever success says.
            return if (raw.success == true || raw.error == null) {
                if (raw.agent != null) {
                    UpdateMcashBankAccountWithNameCertRes(raw.agent)
                } else {
                    // Reached when the check passed but agent is null; error can be null here.
                    throw RemoteErrorException(
                        raw.error
                    )
                }
            } else {
                throw RemoteErrorException(
                    raw.error
                )
            }
        }
    }
}
