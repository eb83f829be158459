/*
 * Payment method constants, with EMPTY as one of five values.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class PayMethodDto {
    CASH,
    CREDITCARD,
    CREDIT,
    TRANSFER,
    EMPTY
}
