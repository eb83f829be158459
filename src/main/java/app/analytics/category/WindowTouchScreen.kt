/*
 * A singleton analytics category; its only argument is one fixed string.
 */
package app.analytics.category

object WindowTouchScreen : EventCategory("윈도우터치")
