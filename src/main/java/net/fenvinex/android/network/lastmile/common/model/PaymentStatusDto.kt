/*
 * Payment status constants, with EMPTY alongside APPROVED and CANCELED.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class PaymentStatusDto {
    APPROVED,
    CANCELED,
    EMPTY
}
