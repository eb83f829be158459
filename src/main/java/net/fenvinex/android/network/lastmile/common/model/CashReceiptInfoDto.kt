package net.fenvinex.android.network.lastmile.common.model

import java.io.Serializable
import java.util.Date

import q1.i.a.q

/**
 * copy() is shallow, so a copy shares the same mutable approvalDate instance.
 */
data class CashReceiptInfoDto(
    @q(name = "paymentRelayType") val paymentRelayType: PaymentRelayTypeDto?,
    @q(name = "approvalNumber") val approvalNumber: String?,
    @q(name = "approvalDate") val approvalDate: Date?
) : Serializable
