/*
 * Bundles one agent action with the agent, the device, and the order lists and selection it refers
 * to, for Moshi JSON mapping.
 */
package net.fenvinex.android.network.data.agent.model

import java.util.Date

import com.squareup.moshi.Json

/**
 * The JSON key isRecommendationActive maps to the property recommendationActive, which, unlike the
 * other fields, is a non-nullable Boolean.
 */
data class AgentActionDto(
    @Json(name = "agent") val agent: AgentDto?,
    @Json(name = "deviceId") val deviceId: String?,
    @Json(name = "type") val type: AgentActionTypeDto?,
    @Json(name = "ordersInProgress") val ordersInProgress: List<OrderDto>?,
    @Json(name = "pendingOrders") val pendingOrders: List<OrderDto>?,
    @Json(name = "selectedOrderId") val selectedOrderId: String?,
    @Json(name = "isRecommendationActive") val recommendationActive: Boolean,
    @Json(name = "selectedAt") val selectedAt: Date?
)
