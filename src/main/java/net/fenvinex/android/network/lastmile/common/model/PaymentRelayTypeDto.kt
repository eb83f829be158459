/*
 * Relay type for a payment, with the two constants PG and VAN.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class PaymentRelayTypeDto {
    PG,
    VAN
}
