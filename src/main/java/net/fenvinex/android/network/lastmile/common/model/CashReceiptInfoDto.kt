/*
 * Carries a cash receipt's payment relay type, approval number and approval date; each is nullable
 * and bound to the JSON key in its @Json annotation.
 */
package net.fenvinex.android.network.lastmile.common.model

import java.io.Serializable
import java.util.Date

import com.squareup.moshi.Json

data class CashReceiptInfoDto(
    @Json(name = "paymentRelayType") val paymentRelayType: PaymentRelayTypeDto?,
    @Json(name = "approvalNumber") val approvalNumber: String?,
    @Json(name = "approvalDate") val approvalDate: Date?
) : Serializable
