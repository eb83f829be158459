/*
 * A singleton analytics category passing a fixed string up to EventCategory.
 */
package app.analytics.category

object PasswordChangeScreen : EventCategory("비밀번호_변경")
