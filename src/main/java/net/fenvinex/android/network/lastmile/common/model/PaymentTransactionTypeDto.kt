/*
 * Distinguishes card from cash payment transactions as a two-value enumeration.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class PaymentTransactionTypeDto {
    CARD,
    CASH,
}
