/*
 * One analytics category object, created once, whose string EventCategory receives.
 */
package app.analytics.category

object NotificationSettingsScreen : EventCategory("알림설정")
