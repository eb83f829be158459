/*
 * When a billed amount is paid: origin, destination, not required, or EMPTY.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class BillingAmountPayTimeDto {
    AT_ORIGIN,
    AT_DESTINATION,
    NOT_REQUIRED,
    EMPTY
}
