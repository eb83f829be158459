/*
 * Turns a user response body into a GetUserRes. Moshi's @FromJson method on Adapter has Moshi
 * first parse the JSON into the all-nullable Raw. fromJson then checks it and either builds the
 * non-null result or throws RemoteErrorException carrying the body's error.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.AgentDto
import net.fenvinex.android.network.lastmile.common.model.ErrorDto
import net.fenvinex.android.network.lastmile.common.model.MoneyDto

data class GetUserRes(
    val agent: AgentDto,
    val dailyCompletedOrdersCount: Int,
    val tPhoneTermsAcceptance: Boolean,
    val pendingMoney: MoneyDto
) {

    data class Raw(
        @Json(name = "agent") val agent: AgentDto? = null,
        @Json(name = "error") val error: ErrorDto? = null,
        @Json(name = "success") val success: Boolean? = null,
        @Json(name = "dailyCompletedOrdersCount") val dailyCompletedOrdersCount: Int? = null,
        @Json(name = "isTPhonTermsAcceptance") val tPhoneTermsAcceptance: Boolean? = null,
        @Json(name = "pendingMoney") val pendingMoney: MoneyDto? = null
    )

    class Adapter {
        @FromJson
        @Throws(RemoteErrorException::class)
        fun fromJson(raw: Raw): GetUserRes {
            // Throws when success is not true while an error is present, or when agent,
            // dailyCompletedOrdersCount or pendingMoney is missing. A body with success=false and
            // no error but all three fields still succeeds, and the thrown error may be null.
            if ((raw.success != true && raw.error != null) || raw.agent == null || raw.dailyCompletedOrdersCount == null || raw.pendingMoney == null) throw RemoteErrorException(raw.error)
            return GetUserRes(
                raw.agent,
                raw.dailyCompletedOrdersCount,
                raw.tPhoneTermsAcceptance ?: false,
                raw.pendingMoney
            )
        }
    }
}
