/*
 * Same four constants as BillingAmountPayTimeDto, declared separately for client charges.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class ClientChargePayTimeDto {
    AT_ORIGIN,
    AT_DESTINATION,
    NOT_REQUIRED,
    EMPTY
}
