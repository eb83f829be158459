/*
 * Carries one payment's method, amount, relay type and optional request number as a Moshi-mapped
 * JSON body, with two factory functions that fix the method to cash or credit card.
 */
package net.fenvinex.android.network.lastmile.common.model

import com.squareup.moshi.Json

data class PaymentTransactionInfoDto(
    @Json(name = "payMethod")
    val payMethod: PayMethodDto?,

    @Json(name = "amount")
    val amount: MoneyDto?,

    @Json(name = "paymentRelayType")
    val paymentRelayType: PaymentRelayTypeDto?,

    @Json(name = "requestNo")
    val requestNo: String? = null,
) {
    companion object {
        @JvmStatic
        fun createCash(
            amount: MoneyDto?,
            paymentRelayType: PaymentRelayTypeDto?
        ) = PaymentTransactionInfoDto(
            payMethod = PayMethodDto.CASH,
            amount = amount,
            paymentRelayType = paymentRelayType
        )

        /**
         * Only the card factory takes a request number; cash transactions leave requestNo at its
         * null default, which createCash relies on.
         */
        @JvmStatic
        fun createCard(
            amount: MoneyDto?,
            paymentRelayType: PaymentRelayTypeDto?,
            requestNo: String?
        ) = PaymentTransactionInfoDto(
            payMethod = PayMethodDto.CREDITCARD,
            amount = amount,
            paymentRelayType = paymentRelayType,
            requestNo = requestNo
        )
    }
}
