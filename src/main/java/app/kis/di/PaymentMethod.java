/*
 * Lists four payment kinds: cash, card, prepaid and an UNKNOWN constant.
 */
package app.kis.di;

public enum PaymentMethod {
    CASH,
    CARD,
    PREPAID,
    UNKNOWN
}
