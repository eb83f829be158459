/*
 * One EventCategory object, created once, carrying the constant string shown below.
 */
package app.analytics.category

object InnerInfoScreen : EventCategory("내정보")
