/*
 * Pairs a Long startTime with a nullable MoneyDto fee. Serializing an instance needs MoneyDto to
 * be Serializable too.
 */
package net.fenvinex.android.network.lastmile.common.model

import java.io.Serializable

import com.squareup.moshi.Json

data class AgentGiveUpOrderPricingDto(
        @Json(name = "startTime") val startTime: Long,
        @Json(name = "giveUpFee") val giveUpFee: MoneyDto?
) : Serializable
