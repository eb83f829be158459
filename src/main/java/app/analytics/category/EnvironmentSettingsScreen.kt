/*
 * Declares one analytics category as an object over EventCategory's string constructor.
 */
package app.analytics.category

object EnvironmentSettingsScreen : EventCategory("환경설정")
