package net.fenvinex.android.network.lastmile.common.model

import java.io.Serializable
import java.util.Date

import q1.i.a.q

/**
 * The generated toString includes cardNumber and approvalNumber; copy() shares the approvalDate
 * instance.
 */
data class CreditCardApprovalInfoDto(
    @q(name = "paymentRelayType") val paymentRelayType: PaymentRelayTypeDto?,
    @q(name = "approvalNumber") val approvalNumber: String?,
    @q(name = "approvalDate") val approvalDate: Date?,
    @q(name = "cardCompany") val cardCompany: String?,
    @q(name = "cardNumber") val cardNumber: String?
) : Serializable
