/*
 * Holds a card approval: the same three fields as CashReceiptInfoDto plus card company and card
 * number, all nullable and each bound to its JSON key.
 */
package net.fenvinex.android.network.lastmile.common.model

import java.io.Serializable
import java.util.Date

import com.squareup.moshi.Json

data class CreditCardApprovalInfoDto(
    @Json(name = "paymentRelayType") val paymentRelayType: PaymentRelayTypeDto?,
    @Json(name = "approvalNumber") val approvalNumber: String?,
    @Json(name = "approvalDate") val approvalDate: Date?,
    @Json(name = "cardCompany") val cardCompany: String?,
    @Json(name = "cardNumber") val cardNumber: String?
) : Serializable
