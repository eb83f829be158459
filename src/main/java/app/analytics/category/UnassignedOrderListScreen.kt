/*
 * A shared EventCategory object created once from the constant string shown.
 */
package app.analytics.category

object UnassignedOrderListScreen : EventCategory("미배정_오더_리스트")
