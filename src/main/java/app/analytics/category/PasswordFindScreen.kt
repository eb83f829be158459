/*
 * A single shared EventCategory instance built from one fixed string.
 */
package app.analytics.category

object PasswordFindScreen : EventCategory("비밀번호_찾기")
