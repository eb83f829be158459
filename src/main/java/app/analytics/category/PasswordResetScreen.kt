/*
 * Declares one analytics category object over EventCategory with a constant string.
 */
package app.analytics.category

object PasswordResetScreen : EventCategory("비밀번호_재설정")
