/*
 * A singleton built on SimpleEventCategory, not EventCategory, with one fixed string.
 */
package app.analytics.category

object OrderCardScreen : SimpleEventCategory("펼쳐진_오더_카드")
