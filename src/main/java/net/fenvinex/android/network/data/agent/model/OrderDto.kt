/*
 * Moshi maps an order JSON object into this class, with key names fixed by @Json so renaming a
 * property doesn't change the wire format; nested objects decode through their own DTOs.
 */
package net.fenvinex.android.network.data.agent.model

import java.util.Date

import com.squareup.moshi.Json

/**
 * The three charge amounts are non-null Long, so Moshi's Kotlin adapters reject a payload where
 * any is missing or null; every other property decodes to null when absent.
 */
data class OrderDto(
    @Json(name = "id") val id: String?,
    @Json(name = "externalId") val externalId: String?,
    @Json(name = "monitoringPartnerId") val monitoringPartnerId: String?,
    @Json(name = "status") val status: OrderStatusDto?,
    @Json(name = "pickUp") val pickUp: PickUpTaskDto?,
    @Json(name = "delivery") val delivery: DeliveryTaskDto?,
    @Json(name = "billingAmountPayMethod") val billingAmountPayMethod: BillingAmountPayMethodDto?,
    @Json(name = "billingAmountPayTime") val billingAmountPayTime: BillingAmountPayTimeDto?,
    @Json(name = "agentFee") val agentFee: Long,
    @Json(name = "extraCharge") val extraCharge: Long,
    @Json(name = "clientCharge") val clientCharge: Long,
    @Json(name = "createdAt") val createdAt: Date?,
    @Json(name = "submittedAt") val submittedAt: Date?,
    @Json(name = "assignedAt") val assignedAt: Date?,
)
