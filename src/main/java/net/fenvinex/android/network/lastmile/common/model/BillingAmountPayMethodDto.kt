/*
 * Four constants naming how a billed amount is paid, including UNKNOWN.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class BillingAmountPayMethodDto {
    CASH,
    CARD,
    PREPAID,
    UNKNOWN
}
