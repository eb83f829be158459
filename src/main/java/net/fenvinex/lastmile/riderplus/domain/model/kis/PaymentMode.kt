/*
 * Two-value enum that tells a payment apart from a cancellation.
 */
package net.fenvinex.lastmile.riderplus.domain.model.kis

enum class PaymentMode {
    PAYMENT,
    CANCEL;
}
