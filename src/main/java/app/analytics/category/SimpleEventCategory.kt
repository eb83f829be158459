/*
 * Open, empty subclass that passes a category string straight to EventCategory.
 */
package app.analytics.category

open class SimpleEventCategory(category: String) : EventCategory(category)
