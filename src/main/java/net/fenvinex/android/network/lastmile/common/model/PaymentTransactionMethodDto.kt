/*
 * Enumeration of three payment transaction methods, one of which is MANUAL.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class PaymentTransactionMethodDto {
    IC,
    MS,
    MANUAL,
}
