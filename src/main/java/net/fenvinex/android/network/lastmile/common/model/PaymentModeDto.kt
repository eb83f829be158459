/*
 * Payment mode with two constants: PAYMENT and CANCEL.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class PaymentModeDto {
    PAYMENT,
    CANCEL
}
