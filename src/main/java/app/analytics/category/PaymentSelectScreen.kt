/*
 * A singleton EventCategory; the string below is its only constructor argument.
 */
package app.analytics.category

object PaymentSelectScreen : EventCategory("결제선택")
