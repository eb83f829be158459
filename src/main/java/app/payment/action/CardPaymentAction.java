/*
 * Six actions for card payments and cash receipts; ordinals follow declaration order.
 */
package app.payment.action;

public enum CardPaymentAction {
    MAKE_CARD_PAYMENT,
    MAKE_CARD_PAYMENT_CONFIRM,
    CANCEL_CARD_PAYMENT,
    NAVIGATE_CARD_PAYMENT_CANCEL_RECEIPT,
    PUBLISH_CASH_RECEIPT,
    CANCEL_CASH_RECEIPT
}
