/*
 * Two ways a payment can be made: cash or credit card.
 */
package net.fenvinex.lastmile.riderplus.domain.model

enum class PayMethod {
    CASH,
    CREDITCARD
}
