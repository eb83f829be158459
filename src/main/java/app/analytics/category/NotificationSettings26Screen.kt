/*
 * A singleton EventCategory carrying one fixed string, kept apart from NotificationSettingsScreen.
 */
package app.analytics.category

object NotificationSettings26Screen : EventCategory("알림설정_26이상")
